// Stand-in for Minecraft's FormattedCharSequence (plain, not the game's code).
package net.minecraft.util;

public interface FormattedCharSequence {
}
