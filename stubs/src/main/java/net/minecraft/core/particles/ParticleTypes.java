// Stand-in for Minecraft's ParticleTypes (plain, not the game's code).
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Unregistered here; Minecraft registers each in its particle type registry.
     */
    public static final SimpleParticleType f_123746_ = new SimpleParticleType("soul");
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("happy_villager");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("portal");
    public static final SimpleParticleType f_123789_ = new SimpleParticleType("reverse_portal");
    public static final SimpleParticleType f_123809_ = new SimpleParticleType("enchant");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("end_rod");
}
