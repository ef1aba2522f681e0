// Stand-in for Minecraft's Screen (plain, not the game's code).
package net.minecraft.client.gui.screens;

public class Screen implements net.minecraft.client.gui.components.events.GuiEventListener, net.minecraft.client.gui.components.Renderable {
}
