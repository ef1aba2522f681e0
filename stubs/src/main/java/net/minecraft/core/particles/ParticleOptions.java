// Stand-in for Minecraft's ParticleOptions, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
