// Stand-in for Minecraft's BiomeSource (plain, not the game's code).
package net.minecraft.world.level.biome;

public class BiomeSource {
}
