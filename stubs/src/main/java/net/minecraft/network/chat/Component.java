// Stand-in for Minecraft's Component (plain, not the game's code).
package net.minecraft.network.chat;

public interface Component extends FormattedText {
}
