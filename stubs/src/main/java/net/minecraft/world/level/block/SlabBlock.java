// Stand-in for Minecraft's SlabBlock (plain, not the game's code).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SlabBlock extends Block {
    /**
     * Only the type property exists here; the game's slab also has a waterlogged property and
     * picks its type when placed.
     */
    public static final EnumProperty<SlabType> f_56353_ = EnumProperty.m_61587_("type", SlabType.class);

    public SlabBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(f_56353_, SlabType.BOTTOM));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56353_);
    }

    /** A slab of the given thickness (sixteenths) lying against the given face of the block. */
    static VoxelShape panel(Direction side, double t) {
        double lo = 16 - t;
        return switch (side) {
            case DOWN -> m_49796_(0, 0, 0, 16, t, 16);
            case UP -> m_49796_(0, lo, 0, 16, 16, 16);
            case NORTH -> m_49796_(0, 0, 0, 16, 16, t);
            case SOUTH -> m_49796_(0, 0, lo, 16, 16, 16);
            case WEST -> m_49796_(0, 0, 0, t, 16, 16);
            case EAST -> m_49796_(lo, 0, 0, 16, 16, 16);
        };
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return switch (state.m_61143_(f_56353_)) {
            case BOTTOM -> panel(Direction.DOWN, 8);
            case TOP -> panel(Direction.UP, 8);
            case DOUBLE -> Shapes.m_83144_();
        };
    }
}
