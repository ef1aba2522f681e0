package net.valreren.smoothsurvival.feature.grave;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The grave left where a player died. It has no item: only {@link Graves} places it. Its
 * {@link GraveBlockEntity} holds the items; using the grave hands them back, and replacing the
 * block by any other one spills them.
 */
public class GraveBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * The headstone stands across its facing axis; its face is the plane GraveRenderer writes on,
     * a quarter block from the centre.
     */
    private static final VoxelShape ACROSS_Z = m_49796_(2.0, 0.0, 4.0, 14.0, 14.0, 12.0);
    private static final VoxelShape ACROSS_X = m_49796_(4.0, 0.0, 2.0, 12.0, 14.0, 14.0);

    public GraveBlock(BlockBehaviour.Properties props) {
        super(props);
        m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return state.m_61143_(FACING).m_122434_() == Direction.Axis.Z ? ACROSS_Z : ACROSS_X;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock renders nothing by default; the stone itself is a plain model.
        return RenderShape.MODEL;
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A grave placed in still water keeps that water around it.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new GraveBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client reports success without acting; the server decides who may open it.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        if (player instanceof ServerPlayer serverPlayer && level.m_7702_(pos) instanceof GraveBlockEntity grave) {
            if (grave.canOpen(serverPlayer)) {
                // giveBack also removes the block, after emptying the grave, so nothing spills.
                grave.giveBack(serverPlayer);
            } else {
                serverPlayer.m_5661_(Component.m_237110_("message.smoothsurvival.grave.locked", grave.ownerName()), true);
            }
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a different block spills; a state change such as waterlogging keeps the contents.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof GraveBlockEntity grave) {
            grave.spill(level, pos);
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }
}
