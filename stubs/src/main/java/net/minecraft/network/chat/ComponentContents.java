// Stand-in for Minecraft's ComponentContents (plain, not the game's code).
package net.minecraft.network.chat;

public interface ComponentContents {
    // the plain text of these contents alone
    String text();
}
