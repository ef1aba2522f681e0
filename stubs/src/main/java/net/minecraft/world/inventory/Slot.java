// Stand-in for Minecraft's Slot (plain, not the game's code).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// One slot of a menu: a view of one index of a container at a screen position.
public class Slot {
    private final int slot;
    // container
    public final Container f_40218_;
    // index: the slot's number in its menu
    public int f_40219_;
    // x, y
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    // getContainerSlot
    public int m_150661_() {
        return slot;
    }

    // getItem
    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }

    // hasItem
    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    // set
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    // setChanged
    public void m_6654_() {
        f_40218_.m_6596_();
    }

    // remove: splits up to amount off this slot
    public ItemStack m_6201_(int amount) {
        return f_40218_.m_7407_(slot, amount);
    }

    // onTake
    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    // mayPlace
    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    // mayPickup
    public boolean m_8010_(Player player) {
        return true;
    }

    // isActive
    public boolean m_6659_() {
        return true;
    }

    // getMaxStackSize
    public int m_6641_() {
        return f_40218_.m_6893_();
    }

    // getMaxStackSize(stack)
    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }

    // safeInsert: puts as much of count as fits and may go here; returns the rest of the stack
    public ItemStack m_150656_(ItemStack stack, int count) {
        if (stack.m_41619_() || !m_5857_(stack)) return stack;
        ItemStack in = m_7993_();
        int move = Math.min(Math.min(count, stack.m_41613_()), m_5866_(stack) - in.m_41613_());
        if (move <= 0) return stack;
        if (in.m_41619_()) {
            m_5852_(stack.m_41620_(move));
        } else if (ItemStack.m_150942_(in, stack)) {
            stack.m_41774_(move);
            in.m_41769_(move);
            m_5852_(in);
        }
        return stack;
    }
}
