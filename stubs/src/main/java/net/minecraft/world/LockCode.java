// Stand-in for Minecraft's LockCode (plain, not the game's code).
package net.minecraft.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class LockCode {
    public static final LockCode f_19102_ = new LockCode("");
    private final String key;

    public LockCode(String key) {
        this.key = key;
    }

    // unlocksWith: an empty key opens with anything, else a stack named like the key
    public boolean m_19107_(ItemStack stack) {
        return key.isEmpty() || !stack.m_41619_() && stack.m_41788_() && key.equals(stack.m_41786_().getString());
    }

    // addToTag
    public void m_19109_(CompoundTag tag) {
        if (!key.isEmpty()) tag.m_128359_("Lock", key);
    }

    // fromTag
    public static LockCode m_19111_(CompoundTag tag) {
        return tag.m_128441_("Lock") ? new LockCode(tag.m_128461_("Lock")) : f_19102_;
    }
}
