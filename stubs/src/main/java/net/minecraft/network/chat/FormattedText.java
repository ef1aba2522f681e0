// Stand-in for Minecraft's FormattedText, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.network.chat;

public interface FormattedText {
}
