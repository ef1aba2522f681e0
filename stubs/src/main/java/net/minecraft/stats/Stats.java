// Stand-in for Minecraft's Stats (plain, not the game's code).
package net.minecraft.stats;

public class Stats {
}
