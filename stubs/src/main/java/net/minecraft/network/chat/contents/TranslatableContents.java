// Stand-in for Minecraft's TranslatableContents (plain, not the game's code).
package net.minecraft.network.chat.contents;

public class TranslatableContents implements net.minecraft.network.chat.ComponentContents {
}
