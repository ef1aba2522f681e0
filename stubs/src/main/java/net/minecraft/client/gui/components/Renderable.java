// Stand-in for Minecraft's Renderable (plain, not the game's code).
package net.minecraft.client.gui.components;

public interface Renderable {
}
