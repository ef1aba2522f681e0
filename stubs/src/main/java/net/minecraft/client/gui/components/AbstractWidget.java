// Stand-in for Minecraft's AbstractWidget, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.components;

public class AbstractWidget implements net.minecraft.client.gui.components.events.GuiEventListener, Renderable {
}
