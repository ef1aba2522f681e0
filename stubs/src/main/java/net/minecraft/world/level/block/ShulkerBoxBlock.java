// Stand-in for Minecraft's ShulkerBoxBlock (plain, not the game's code).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A 27-slot box; its item keeps the contents (BlockEntityTag). */
public class ShulkerBoxBlock extends BaseEntityBlock {
    private final DyeColor color;

    public ShulkerBoxBlock(DyeColor color, Properties properties) {
        super(properties);
        this.color = color;
    }

    // getColorFromItem
    public static DyeColor m_56252_(Item item) {
        return item instanceof BlockItem b && b.m_40614_() instanceof ShulkerBoxBlock box ? box.color : null;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Gives a barrel block entity, where the game gives a ShulkerBoxBlockEntity.
        return new BarrelBlockEntity(pos, state);
    }
}
