// Stand-in for Minecraft's Container (plain, not the game's code).
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface Container {
    // getContainerSize
    int m_6643_();

    // getItem
    ItemStack m_8020_(int slot);

    // setItem
    void m_6836_(int slot, ItemStack stack);

    // removeItem: splits up to count off the slot
    default ItemStack m_7407_(int slot, int count) {
        ItemStack stack = m_8020_(slot);
        if (stack.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack taken = stack.m_41620_(count);
        if (stack.m_41619_()) m_6836_(slot, ItemStack.f_41583_);
        m_6596_();
        return taken;
    }

    // removeItemNoUpdate
    default ItemStack m_8016_(int slot) {
        ItemStack stack = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return stack;
    }

    // setChanged
    default void m_6596_() {
    }

    // stillValid
    default boolean m_6542_(Player player) {
        // By default any player may use it here, while the game's Container leaves this check to
        // each implementation.
        return true;
    }

    // isEmpty
    default boolean m_7983_() {
        for (int i = 0; i < m_6643_(); i++) {
            if (!m_8020_(i).m_41619_()) return false;
        }
        return true;
    }

    // clearContent
    default void m_6211_() {
        for (int i = 0; i < m_6643_(); i++) m_6836_(i, ItemStack.f_41583_);
    }

    // getMaxStackSize
    default int m_6893_() {
        return 64;
    }

    // canPlaceItem
    default boolean m_7013_(int slot, ItemStack stack) {
        return true;
    }

    // stopOpen
    default void m_5785_(Player player) {
    }

    // countItem
    default int m_18947_(Item item) {
        int count = 0;
        for (int i = 0; i < m_6643_(); i++) {
            if (m_8020_(i).m_150930_(item)) count += m_8020_(i).m_41613_();
        }
        return count;
    }
}
