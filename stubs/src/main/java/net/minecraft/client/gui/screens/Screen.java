// Stand-in for Minecraft's Screen, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.screens;

public class Screen implements net.minecraft.client.gui.components.events.GuiEventListener, net.minecraft.client.gui.components.Renderable {
}
