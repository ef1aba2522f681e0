// Stand-in for Minecraft's CocoaBlock (plain, not the game's code).
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * No growth here; vanilla cocoa ages on random ticks and needs an adjacent jungle log.
 */
public class CocoaBlock extends HorizontalDirectionalBlock {
    public static final IntegerProperty f_51736_ = IntegerProperty.m_61631_("age", 0, 2);

    public CocoaBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_, f_51736_);
    }

    @Override
    public List<ItemStack> drops(BlockState state, RandomSource random, ItemStack tool) {
        return stacks(m_5456_(), state.m_61143_(f_51736_) >= 2 ? 3 : 1);
    }
}
