// Stand-in for Minecraft's NarrationElementOutput (plain, not the game's code).
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
