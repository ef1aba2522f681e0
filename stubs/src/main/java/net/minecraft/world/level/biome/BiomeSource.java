// Stand-in for Minecraft's BiomeSource, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.biome;

public class BiomeSource {
}
