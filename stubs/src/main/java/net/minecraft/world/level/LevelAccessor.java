// Stand-in for Minecraft's LevelAccessor (plain, not the game's code).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    // scheduleTick(pos, block, delay)
    void m_186460_(BlockPos pos, Block block, int delay);

    // destroyBlock(pos, drop)
    boolean m_46961_(BlockPos pos, boolean drop);
}
