// Stand-in for Minecraft's RandomSource (plain, not the game's code).
package net.minecraft.util;

public interface RandomSource {
}
