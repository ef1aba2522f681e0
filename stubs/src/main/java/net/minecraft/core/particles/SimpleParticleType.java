// Stand-in for Minecraft's SimpleParticleType (plain, not the game's code).
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
}
