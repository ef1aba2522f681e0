// Stand-in for Minecraft's NarrationElementOutput, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
