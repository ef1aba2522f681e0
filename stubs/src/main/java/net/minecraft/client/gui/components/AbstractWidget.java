// Stand-in for Minecraft's AbstractWidget (plain, not the game's code).
package net.minecraft.client.gui.components;

public class AbstractWidget implements net.minecraft.client.gui.components.events.GuiEventListener, Renderable {
}
