// Stand-in for Forge's ItemHandlerHelper (plain, not the game's code).
package net.minecraftforge.items;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    // slot by slot from the first; returns what did not fit
    public static ItemStack insertItem(IItemHandler dest, ItemStack stack, boolean simulate) {
        for (int i = 0; i < dest.getSlots() && !stack.m_41619_(); i++) {
            stack = dest.insertItem(i, stack, simulate);
        }
        return stack;
    }

    // onto matching stacks first, then into empty slots; returns what did not fit
    public static ItemStack insertItemStacked(@Nullable IItemHandler dest, ItemStack stack, boolean simulate) {
        if (dest == null || stack.m_41619_()) return stack;
        for (int i = 0; i < dest.getSlots() && !stack.m_41619_(); i++) {
            if (canItemStacksStack(dest.getStackInSlot(i), stack)) stack = dest.insertItem(i, stack, simulate);
        }
        for (int i = 0; i < dest.getSlots() && !stack.m_41619_(); i++) {
            if (dest.getStackInSlot(i).m_41619_()) stack = dest.insertItem(i, stack, simulate);
        }
        return stack;
    }

    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        return !a.m_41619_() && a.m_41753_() && ItemStack.m_150942_(a, b);
    }
}
