// Stand-in for Minecraft's GuiGraphics (plain, not the game's code).
package net.minecraft.client.gui;

public class GuiGraphics {
}
