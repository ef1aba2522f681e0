// Stand-in for Minecraft's FormattedText (plain, not the game's code).
package net.minecraft.network.chat;

public interface FormattedText {
}
