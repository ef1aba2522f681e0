// Stand-in for Minecraft's Climate (plain, not the game's code).
package net.minecraft.world.level.biome;

public class Climate {
    /** The stand-in's biomes come in fixed bands, so the sampler carries no noise. */
    public static class Sampler {
    }
}
