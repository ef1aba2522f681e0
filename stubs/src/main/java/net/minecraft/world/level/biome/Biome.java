// Stand-in for Minecraft's Biome (plain, not the game's code).
package net.minecraft.world.level.biome;

public class Biome {
}
