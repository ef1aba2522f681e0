// Stand-in for Minecraft's GuiGraphics, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui;

public class GuiGraphics {
}
