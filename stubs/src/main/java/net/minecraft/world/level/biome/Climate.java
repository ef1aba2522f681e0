// Stand-in for Minecraft's Climate, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.biome;

public class Climate {

    public static class Sampler {
    }
}
