// Stand-in for Minecraft's ParticleOptions (plain, not the game's code).
package net.minecraft.core.particles;

public interface ParticleOptions {
    String name();
}
