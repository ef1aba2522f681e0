// Stand-in for Minecraft's StairBlock (plain, not the game's code).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A half slab plus a half-height step along the FACING side (straight stairs only). */
public class StairBlock extends Block {
    public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<Half> f_56842_ = BlockStateProperties.f_61402_;

    public StairBlock(BlockState base, Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_56841_, Direction.NORTH).m_61124_(f_56842_, Half.BOTTOM));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56841_, f_56842_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Half stays BOTTOM; the game picks TOP when a bottom face or a side's upper half is
        // clicked, and also sets the stair shape.
        return m_49966_().m_61124_(f_56841_, ctx.m_8125_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        boolean bottom = state.m_61143_(f_56842_) == Half.BOTTOM;
        VoxelShape slab = SlabBlock.panel(bottom ? Direction.DOWN : Direction.UP, 8);
        Direction f = state.m_61143_(f_56841_);
        double x0 = f == Direction.EAST ? 8 : 0, x1 = f == Direction.WEST ? 8 : 16;
        double z0 = f == Direction.SOUTH ? 8 : 0, z1 = f == Direction.NORTH ? 8 : 16;
        return Shapes.m_83110_(slab, m_49796_(x0, bottom ? 8 : 0, z0, x1, bottom ? 16 : 8, z1));
    }
}
