// Stand-in for Minecraft's Fluid (plain, not the game's code).
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluid {
    final ResourceLocation id;
    /**
     * Unlike the game, each fluid has one state.
     */
    private final FluidState state;

    Fluid(String id, boolean source) {
        this.id = new ResourceLocation(id);
        this.state = new FluidState(this, source);
    }

    // defaultFluidState
    public FluidState m_76145_() {
        return state;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
