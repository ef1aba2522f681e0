// Stand-in for Minecraft's ResultContainer (plain, not the game's code).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// the single output slot of a crafting grid; taking from it takes all of it
public class ResultContainer implements Container {
    private ItemStack result = ItemStack.f_41583_;

    @Override
    public int m_6643_() {
        return 1;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return result;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        result = stack;
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        return m_8016_(slot);
    }
}
