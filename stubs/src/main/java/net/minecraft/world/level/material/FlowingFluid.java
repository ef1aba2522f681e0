// Stand-in for Minecraft's FlowingFluid (plain, not the game's code).
package net.minecraft.world.level.material;

/** A fluid that could flow; the stand-in only places its still source. */
public class FlowingFluid extends Fluid {
    FlowingFluid(String id) {
        super(id, true);
    }

    // getSource(falling)
    public FluidState m_76068_(boolean falling) {
        return m_76145_();
    }
}
