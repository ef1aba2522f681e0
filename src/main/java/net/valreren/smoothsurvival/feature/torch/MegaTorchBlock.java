package net.valreren.smoothsurvival.feature.torch;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The mega torch: lights like a torch and, while it stands, keeps natural monster spawns away
 * from the area around it (see {@link MegaTorchData}).
 */
public class MegaTorchBlock extends Block {
    /** A post twice as thick as a torch, a full block tall. */
    private static final VoxelShape SHAPE = m_49796_(6.0, 0.0, 6.0, 10.0, 16.0, 10.0);

    public MegaTorchBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Runs however the block appears, a plain setBlock included, not only when a player places
        // it. Adding a known position again changes nothing.
        if (level instanceof ServerLevel serverLevel) {
            MegaTorchData.get(serverLevel).add(pos);
        }
        super.m_6807_(state, level, pos, oldState, movedByPiston);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.m_60713_(newState.m_60734_()) && level instanceof ServerLevel serverLevel) {
            MegaTorchData.get(serverLevel).remove(pos);
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }
}
