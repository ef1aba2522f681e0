// Stand-in for Minecraft's LevelReader (plain, not the game's code).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    // isEmptyBlock
    default boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    default boolean m_5776_() {
        return false;
    }
}
