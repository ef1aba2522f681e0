// Stand-in for Minecraft's BlockEntityType (plain, not the game's code).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> f_58918_ = reg("chest", Builder.m_155273_(ChestBlockEntity::new, Blocks.f_50087_));
    public static final BlockEntityType<BarrelBlockEntity> f_58941_ = reg("barrel", Builder.m_155273_(BarrelBlockEntity::new, Blocks.f_50618_));
    /**
     * The factory and data type are dropped, so unlike the game's type this one cannot create
     * block entities or check valid blocks.
     */
    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Object dataType) {
    }

    private static <T extends BlockEntity> BlockEntityType<T> reg(String id, Builder<T> builder) {
        return BuiltInRegistries.f_257049_.register(id, builder.m_58966_(null));
    }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;

        private Builder(BlockEntitySupplier<? extends T> factory) {
            this.factory = factory;
        }

        // of(factory, valid blocks): the blocks' own newBlockEntity decides where it goes
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>(factory);
        }

        // build(dataFixerType): the type is not used
        public BlockEntityType<T> m_58966_(Object dataType) {
            return new BlockEntityType<>(factory, dataType);
        }
    }
}
