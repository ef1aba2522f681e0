// Stand-in for Minecraft's NetherWartBlock (plain, not the game's code).
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class NetherWartBlock extends BushBlock {
    public static final IntegerProperty f_54967_ = BlockStateProperties.f_61405_;

    public NetherWartBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54967_);
    }

    @Override
    public List<ItemStack> drops(BlockState state, RandomSource random, ItemStack tool) {
        // 2 to 4 when mature, else 1, like the game's loot table, but Fortune is ignored.
        return stacks(m_5456_(), state.m_61143_(f_54967_) >= 3 ? 2 + random.m_188503_(3) : 1);
    }
}
