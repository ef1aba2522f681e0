// Stand-in for Minecraft's NarrationElementOutput (plain, not the game's code).
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

/** Collects what a widget would narrate. */
public interface NarrationElementOutput {
    void add(Component text);
}
