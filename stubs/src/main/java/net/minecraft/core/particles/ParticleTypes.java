// Stand-in for Minecraft's ParticleTypes (plain, not the game's code).
package net.minecraft.core.particles;

public class ParticleTypes {
}
