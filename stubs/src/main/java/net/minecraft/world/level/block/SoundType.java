// Stand-in for Minecraft's SoundType (plain, not the game's code).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56736_ = new SoundType("wood");
    public static final SoundType f_56740_ = new SoundType("grass");
    private final String name;

    /**
     * The game's SoundType takes volume, pitch and events, not a name.
     */
    public SoundType(String name) {
        this.name = name;
    }

    private SoundEvent event(String kind) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", "block." + name + "." + kind));
    }

    public SoundEvent m_56777_() {
        return event("place");
    }
}
