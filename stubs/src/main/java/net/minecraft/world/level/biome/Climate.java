// Stand-in for Minecraft's Climate (plain, not the game's code).
package net.minecraft.world.level.biome;

public class Climate {

    public static class Sampler {
    }
}
