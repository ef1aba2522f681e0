// Stand-in for Minecraft's ComponentContents (plain, not the game's code).
package net.minecraft.network.chat;

public interface ComponentContents {
}
