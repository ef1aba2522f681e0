// Stand-in for Minecraft's TranslatableContents, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.network.chat.contents;

public class TranslatableContents implements net.minecraft.network.chat.ComponentContents {
}
