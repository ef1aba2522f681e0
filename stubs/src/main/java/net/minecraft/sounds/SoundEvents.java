// Stand-in for Minecraft's SoundEvents (plain, not the game's code).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11675_ = of("item.armor.equip_generic");
    public static final SoundEvent f_11678_ = of("item.armor.equip_leather");
    public static final SoundEvent f_11852_ = of("entity.enderman.teleport");
    public static final SoundEvent f_12019_ = of("entity.item.pickup");
    public static final SoundEvent f_12107_ = of("item.lodestone_compass.lock");
    /**
     * A direct holder here, where the game's holder is a reference into the sound registry.
     */
    public static final Holder<SoundEvent> f_12210_ = Holder.m_205709_(of("block.note_block.pling"));
    public static final SoundEvent f_12404_ = of("particle.soul_escape");
    public static final SoundEvent f_12571_ = of("entity.villager.trade");
    public static final SoundEvent f_12582_ = of("entity.wandering_trader.ambient");
    public static final SoundEvent f_276532_ = of("block.amethyst_block.resonate");

    private static SoundEvent of(String id) {
        return SoundEvent.m_262824_(new ResourceLocation(id));
    }
}
