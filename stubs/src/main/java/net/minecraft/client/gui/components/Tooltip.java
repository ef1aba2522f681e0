// Stand-in for Minecraft's Tooltip (plain, not the game's code).
package net.minecraft.client.gui.components;

public class Tooltip {
}
