// Stand-in for Minecraft's SugarCaneBlock (plain, not the game's code).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A column up to 3 high that grows on random ticks; breaks a tick after it loses its footing. */
public class SugarCaneBlock extends Block {
    public static final IntegerProperty f_57164_ = BlockStateProperties.f_61410_;

    public SugarCaneBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_57164_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return m_49796_(2, 0, 2, 14, 16, 14);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.m_8055_(pos.m_7495_());
        if (below.m_60713_(this)) {
            return true;
        }
        // Three fixed blocks here; the game tests its dirt and sand block tags instead.
        if (!below.m_60713_(Blocks.f_50440_) && !below.m_60713_(Blocks.f_50493_) && !below.m_60713_(Blocks.f_49992_)) {
            return false;
        }
        // Only fluid beside the ground counts here; the game also accepts frosted ice there.
        for (Direction d : Direction.Plane.HORIZONTAL) {
            if (level.m_6425_(pos.m_7495_().m_121945_(d)).m_205070_(FluidTags.f_13131_)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (!m_7898_(state, level, pos)) {
            level.m_186460_(pos, this, 1);
        }
        return state;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!m_7898_(state, level, pos)) {
            level.m_46961_(pos, true);
        }
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!level.m_46859_(pos.m_7494_())) {
            return;
        }
        int height = 1;
        while (level.m_8055_(pos.m_6625_(height)).m_60713_(this)) {
            height++;
        }
        if (height >= 3) {
            return;
        }
        int age = state.m_61143_(f_57164_);
        if (age == 15) {
            level.m_46597_(pos.m_7494_(), m_49966_());
            level.m_7731_(pos, state.m_61124_(f_57164_, 0), 4);
        } else {
            level.m_7731_(pos, state.m_61124_(f_57164_, age + 1), 4);
        }
    }
}
