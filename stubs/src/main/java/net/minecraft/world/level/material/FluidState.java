// Stand-in for Minecraft's FluidState (plain, not the game's code).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public class FluidState {
    private final Fluid type;
    private final boolean source;

    FluidState(Fluid type, boolean source) {
        this.type = type;
        this.source = source;
    }

    public boolean m_76178_() {
        return type == Fluids.f_76191_;
    }

    public boolean m_76170_() {
        return source;
    }

    public boolean m_192917_(Fluid fluid) {
        return type == fluid;
    }

    public boolean m_205070_(TagKey<Fluid> tag) {
        return TagKey.contains(tag, type.id);
    }
}
