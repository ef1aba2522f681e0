// Stand-in for Minecraft's SimpleParticleType, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
}
