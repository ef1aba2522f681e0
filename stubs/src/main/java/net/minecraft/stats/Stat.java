// Stand-in for Minecraft's Stat (plain, not the game's code).
package net.minecraft.stats;

/** One counted statistic, e.g. blocks of a kind mined; equal stats count together. */
public record Stat<T>(StatType<T> type, T value) {
}
