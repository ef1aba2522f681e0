// Stand-in for Minecraft's LiteralContents (plain, not the game's code).
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public record LiteralContents(String text) implements ComponentContents {
}
