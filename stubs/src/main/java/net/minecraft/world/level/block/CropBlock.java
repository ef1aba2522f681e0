// Stand-in for Minecraft's CropBlock (plain, not the game's code).
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Grows from age 0 to 7 on farmland; ripe it drops its produce and seeds, young only a seed. */
public class CropBlock extends BushBlock {
    public static final IntegerProperty f_52244_ = BlockStateProperties.f_61409_;
    private final String produce;

    public CropBlock(Properties properties, String produce) {
        super(properties);
        this.produce = produce;
    }

    public CropBlock(Properties properties) {
        this(properties, "minecraft:wheat");
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52244_);
    }

    @Override
    protected boolean m_6266_(BlockState ground, BlockGetter level, BlockPos pos) {
        return ground.m_60713_(Blocks.f_50093_);
    }

    public IntegerProperty m_7959_() {
        return f_52244_;
    }

    public int m_7419_() {
        return 7;
    }

    public int m_52305_(BlockState state) {
        return state.m_61143_(m_7959_());
    }

    public BlockState m_52289_(int age) {
        return m_49966_().m_61124_(m_7959_(), age);
    }

    public boolean m_52307_(BlockState state) {
        return m_52305_(state) >= m_7419_();
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return !m_52307_(state);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A flat 1-in-4 chance with no light check; vanilla needs light and scales the chance by
        // moisture and neighbours.
        if (!m_52307_(state) && random.m_188503_(4) == 0) {
            level.m_7731_(pos, m_52289_(m_52305_(state) + 1), 2);
        }
    }

    @Override
    public List<ItemStack> drops(BlockState state, RandomSource random, ItemStack tool) {
        if (!m_52307_(state)) {
            return stacks(m_5456_(), 1);
        }
        List<ItemStack> out = stacks(item(produce), 1);
        // One to three seeds here; vanilla's extra rolls give up to four.
        out.addAll(stacks(m_5456_(), 1 + random.m_188503_(3)));
        return out;
    }
}
