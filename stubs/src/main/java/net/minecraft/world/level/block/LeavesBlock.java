// Stand-in for Minecraft's LeavesBlock (plain, not the game's code).
package net.minecraft.world.level.block;

import java.util.List;
import java.util.OptionalInt;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * DISTANCE is 1 beside a log, else the nearest neighbour's distance + 1, 7 when nothing holds it;
 * it is worked out again a tick after the leaf is placed or a neighbour changes. Unsupported,
 * non-persistent leaves decay on a random tick.
 */
public class LeavesBlock extends Block {
    public static final IntegerProperty f_54418_ = IntegerProperty.m_61631_("distance", 1, 7);
    public static final BooleanProperty f_54419_ = BooleanProperty.m_61465_("persistent");

    public LeavesBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_54418_, 7).m_61124_(f_54419_, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54418_, f_54419_);
    }

    // getOptionalDistanceAt: logs 0, leaves their distance
    public static OptionalInt m_277200_(BlockState state) {
        if (state.m_204336_(BlockTags.f_13106_)) {
            return OptionalInt.of(0);
        }
        return state.m_61138_(f_54418_) ? OptionalInt.of(state.m_61143_(f_54418_)) : OptionalInt.empty();
    }

    private static int distance(LevelAccessor level, BlockPos pos) {
        int best = 7;
        for (Direction d : Direction.values()) {
            OptionalInt n = m_277200_(level.m_8055_(pos.m_121945_(d)));
            if (n.isPresent()) {
                best = Math.min(best, n.getAsInt() + 1);
            }
        }
        return best;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
        // No placement state marks leaves persistent here, unlike vanilla for leaves a player
        // places.
        level.m_186460_(pos, this, 1);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        level.m_186460_(pos, this, 1);
        return state;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.m_7731_(pos, state.m_61124_(f_54418_, distance(level, pos)), 3);
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return state.m_61143_(f_54418_) == 7 && !state.m_61143_(f_54419_);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (m_6724_(state)) {
            m_49950_(state, level, pos);
            level.m_7471_(pos, false);
        }
    }

    // no item of its own; a sapling now and then
    @Override
    public List<ItemStack> drops(BlockState state, RandomSource random, ItemStack tool) {
        // Tool and fortune are ignored: vanilla gives the leaves to shears or silk touch and can
        // also drop sticks, and apples from oak.
        return stacks(random.m_188503_(20) == 0 ? item(id().toString().replace("_leaves", "_sapling")) : null, 1);
    }
}
