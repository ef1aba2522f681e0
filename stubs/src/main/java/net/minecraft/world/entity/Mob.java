// Stand-in for Minecraft's Mob (plain, not the game's code).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /** Falls a quarter block a tick over air; on landing the block below gets the fall (fallOn). */
    @Override
    public void m_8119_() {
        super.m_8119_();
        BlockPos below = BlockPos.m_274561_(m_20185_(), m_20186_() - 0.25, m_20189_());
        BlockState state = m_9236_().m_8055_(below);
        if (state.m_60795_()) {
            m_6034_(m_20185_(), m_20186_() - 0.25, m_20189_());
            f_19789_ += 0.25F;
        } else if (f_19789_ > 0) {
            m_6034_(m_20185_(), below.m_123342_() + 1, m_20189_());
            state.m_60734_().m_142072_(m_9236_(), state, below, this, f_19789_);
            f_19789_ = 0;
        }
        m_6853_(!state.m_60795_());
    }
}
