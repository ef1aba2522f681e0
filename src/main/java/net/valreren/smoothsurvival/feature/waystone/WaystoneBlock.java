/*
 * A waystone that fills two stacked positions, keeps both halves consistent and routes every use
 * to the lower position, where the only block entity lives. Placement checks for room above, sets
 * the upper half, then on the server registers the block entity with the item's custom name and
 * placer UUID and lets the placer discover it. Neighbour updates drop a half whose partner
 * vanished, and removal of the lower half by a different block unregisters the id from
 * WaystoneData.
 */
package net.valreren.smoothsurvival.feature.waystone;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The waystone: a two-block-tall block. The lower half holds the {@link WaystoneBlockEntity}
 * identity; using either half acts on the waystone at the lower position.
 */
public class WaystoneBlock extends BaseEntityBlock {
    /**
     * Set at placement to the opposite of the placer's horizontal direction, so the front faces
     * the player.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Only the LOWER value gets a block entity, so code holding an upper position must go through
     * lowerPos.
     */
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.f_61401_;

    /** Broad base, narrow trunk spanning both halves, crowned by a cap on the upper half. */
    private static final VoxelShape LOWER = Shapes.m_83110_(
            m_49796_(1.0, 0.0, 1.0, 15.0, 3.0, 15.0),
            m_49796_(3.0, 3.0, 3.0, 13.0, 16.0, 13.0));
    /**
     * Three boxes in sixteenths of a block: the trunk continues to 10, a wider ring spans 10 to
     * 12, and a narrower top rises to 16.
     */
    private static final VoxelShape UPPER = Shapes.m_83124_(
            m_49796_(3.0, 0.0, 3.0, 13.0, 10.0, 13.0),
            m_49796_(2.0, 10.0, 2.0, 14.0, 12.0, 14.0),
            m_49796_(5.0, 12.0, 5.0, 11.0, 16.0, 11.0));

    public WaystoneBlock(BlockBehaviour.Properties props) {
        super(props);
        // The default state is a north-facing lower half, so the placement state built from it is
        // always a lower half.
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here for the default state and the m_61124_ calls to
        // set them.
        builder.m_61104_(FACING, HALF);
    }

    /** Canonical position of the waystone's block entity (the lower half), whichever half was hit. */
    public static BlockPos lowerPos(BlockState state, BlockPos pos) {
        // An upper half at y=65 resolves to y=64; a lower half is returned unchanged.
        return state.m_61143_(HALF) == DoubleBlockHalf.UPPER ? pos.m_7495_() : pos;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? LOWER : UPPER;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockPos pos = ctx.m_8083_();
        Level level = ctx.m_43725_();
        // The upper half needs one more position below the height limit and a replaceable block
        // above; for example, with a limit of 320, y=318 passes and y=319 returns null, which
        // cancels placement.
        if (pos.m_123342_() < level.m_151558_() - 1 && level.m_8055_(pos.m_7494_()).m_60629_(ctx)) {
            return m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
        }
        return null;
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The upper half copies the placed state, so it keeps the same facing.
        level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, DoubleBlockHalf.UPPER), 3);
        // Registration runs only on the server and only when a waystone block entity exists at the
        // lower position.
        if (level instanceof ServerLevel serverLevel && level.m_7702_(pos) instanceof WaystoneBlockEntity waystone) {
            // Only a renamed item passes a name; otherwise null reaches ensureRegistered.
            String customName = stack.m_41788_() ? stack.m_41786_().getString() : null;
            waystone.ensureRegistered(serverLevel, customName, placer == null ? null : placer.m_20148_());
            // The id is checked because discovery needs a registered id.
            if (placer instanceof ServerPlayer player && waystone.id() != null) {
                // The placer discovers their own waystone.
                Waystones.discover(player, waystone.id());
            }
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level,
                              BlockPos pos, BlockPos neighborPos) {
        DoubleBlockHalf half = state.m_61143_(HALF);
        // A lower half reacts only to its upward neighbour and an upper half only to its downward
        // one: for a lower half updated from UP, both sides of the equality are true.
        if (direction.m_122434_() == Direction.Axis.Y && (half == DoubleBlockHalf.LOWER) == (direction == Direction.UP)) {
            // A waystone of the same half also counts as missing, such as a lower half sitting on
            // another lower half.
            if (!neighbor.m_60713_(this) || neighbor.m_61143_(HALF) == half) {
                // The other half is gone: this half collapses too.
                return Blocks.f_50016_.m_49966_();
            }
        }
        return super.m_7417_(state, direction, neighbor, level, pos, neighborPos);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        if (state.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
            return super.m_7898_(state, level, pos);
        }
        // An upper half survives only while a lower waystone half sits directly below it.
        BlockState below = level.m_8055_(pos.m_7495_());
        return below.m_60713_(this) && below.m_61143_(HALF) == DoubleBlockHalf.LOWER;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // In creative, breaking the upper half removes the lower half without drops.
        if (!level.f_46443_ && player.m_7500_() && state.m_61143_(HALF) == DoubleBlockHalf.UPPER) {
            // The lower half is removed here on the server, and super still runs afterwards for
            // the upper half.
            BlockPos lower = pos.m_7495_();
            BlockState lowerState = level.m_8055_(lower);
            if (lowerState.m_60713_(this) && lowerState.m_61143_(HALF) == DoubleBlockHalf.LOWER) {
                BlockState replacement = lowerState.m_60819_().m_192917_(Fluids.f_76193_)
                        ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_();
                level.m_7731_(lower, replacement, 35);
                level.m_5898_(player, 2001, lower, Block.m_49956_(lowerState));
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Unregister only when the lower half is replaced by a different block.
        if (!state.m_60713_(newState.m_60734_()) && state.m_61143_(HALF) == DoubleBlockHalf.LOWER
                && level instanceof ServerLevel serverLevel
                && level.m_7702_(pos) instanceof WaystoneBlockEntity waystone && waystone.id() != null) {
            // State changes of the same block, such as a new facing, skip this because of the
            // first condition and keep the registration.
            WaystoneData.get(serverLevel.m_7654_()).remove(waystone.id());
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The upper half returns null, which is why lookups go through lowerPos.
        return state.m_61143_(HALF) == DoubleBlockHalf.LOWER ? new WaystoneBlockEntity(pos, state) : null;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client reports success without acting; the server does the work and returns CONSUME.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        if (player instanceof ServerPlayer serverPlayer) {
            // Using either half gives Waystones.use the same lower position.
            Waystones.use(serverPlayer, lowerPos(state, pos));
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Occasional particles rising from the top of the upper half.
        if (state.m_61143_(HALF) == DoubleBlockHalf.UPPER && random.m_188503_(3) == 0) {
            // x and z vary within 0.4 of the centre: a random value of 0.75 gives 0.5 + 0.25 × 0.8
            // = 0.7; y sits 0.9 up, and the particle moves upward at 0.3.
            level.m_7106_(ParticleTypes.f_123809_,
                    pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.8,
                    pos.m_123342_() + 0.9,
                    pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.8,
                    0.0, 0.3, 0.0);
        }
    }
}
