// Stand-in for Minecraft's CraftingContainer (plain, not the game's code).
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface CraftingContainer extends net.minecraft.world.Container {
    // getWidth
    int m_39347_();

    // getHeight
    int m_39346_();

    // getItems
    List<ItemStack> m_280657_();
}
