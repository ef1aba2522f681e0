// Stand-in for Minecraft's CactusBlock (plain, not the game's code).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** Grows like sugar cane; stands on sand or cactus with nothing solid beside it. */
public class CactusBlock extends SugarCaneBlock {
    public CactusBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        for (Direction d : Direction.Plane.HORIZONTAL) {
            if (!level.m_8055_(pos.m_121945_(d)).m_60812_(level, pos.m_121945_(d)).m_83281_()) {
                return false;
            }
        }
        BlockState below = level.m_8055_(pos.m_7495_());
        return below.m_60713_(this) || below.m_60713_(Blocks.f_49992_);
    }
}
