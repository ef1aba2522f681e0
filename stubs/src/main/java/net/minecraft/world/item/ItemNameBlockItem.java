// Stand-in for Minecraft's ItemNameBlockItem (plain, not the game's code).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

// a block item with its own item name, like seeds
public class ItemNameBlockItem extends BlockItem {
    public ItemNameBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    protected String descriptionKind() {
        return "item";
    }
}
