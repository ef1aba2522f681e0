// Stand-in for Minecraft's DoubleHighBlockItem (plain, not the game's code).
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

// places the lower half, then the upper half above it
public class DoubleHighBlockItem extends BlockItem {
    public DoubleHighBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    protected boolean m_7429_(BlockPlaceContext context, BlockState state) {
        if (!super.m_7429_(context, state)) return false;
        // The game's item only clears the space above; the block then places its upper half
        // itself.
        if (state.m_61138_(BlockStateProperties.f_61401_)) {
            context.m_43725_().m_7731_(context.m_8083_().m_7494_(),
                    state.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER), 27);
        }
        return true;
    }
}
