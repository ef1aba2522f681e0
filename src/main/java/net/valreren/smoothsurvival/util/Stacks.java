package net.valreren.smoothsurvival.util;

import net.minecraft.world.item.ItemStack;

/**
 * Stack helpers for forking an ItemStack at a specific count.
 */
public final class Stacks {

    /**
     * Private constructor keeps this static-only helper class from being instantiated.
     */
    private Stacks() {}

    /** Return a fresh stack with the same item+nbt as {@code original} but count set to {@code count}. Empty input yields the empty stack. */
    public static ItemStack copyWithCount(ItemStack original, int count) {
        if (original.m_41619_()) return ItemStack.f_41583_;
        ItemStack copy = original.m_41777_();
        // The count is applied as given, without any range check here.
        copy.m_41764_(count);
        return copy;
    }
}
