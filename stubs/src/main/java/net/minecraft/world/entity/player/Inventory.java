// Stand-in for Minecraft's Inventory (plain, not the game's code).
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Slots 0-8 hotbar, 9-35 main, 36-39 armor (feet..head), 40 offhand. */
public class Inventory implements net.minecraft.world.Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_); // items
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_); // armor
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_); // offhand
    public int f_35977_; // selected hotbar slot
    public final Player f_35978_; // player
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public Component m_5446_() { // getName
        return Component.m_237115_("container.inventory");
    }

    public static int m_36059_() { // getSelectionSize
        return 9;
    }

    public ItemStack m_36056_() { // getSelected
        return f_35974_.get(f_35977_);
    }

    private NonNullList<ItemStack> listFor(int[] slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot[0] < list.size()) {
                return list;
            }
            slot[0] -= list.size();
        }
        return null;
    }

    @Override
    public int m_6643_() { // getContainerSize
        return 41;
    }

    @Override
    public ItemStack m_8020_(int slot) { // getItem
        int[] i = {slot};
        NonNullList<ItemStack> list = listFor(i);
        return list == null ? ItemStack.f_41583_ : list.get(i[0]);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) { // setItem
        int[] i = {slot};
        NonNullList<ItemStack> list = listFor(i);
        if (list != null) {
            list.set(i[0], stack);
        }
    }

    @Override
    public ItemStack m_7407_(int slot, int count) { // removeItem
        ItemStack stack = m_8020_(slot);
        return stack.m_41619_() ? ItemStack.f_41583_ : stack.m_41620_(count);
    }

    @Override
    public ItemStack m_8016_(int slot) { // removeItemNoUpdate
        ItemStack stack = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public boolean m_7983_() { // isEmpty
        for (int i = 0; i < m_6643_(); i++) {
            if (!m_8020_(i).m_41619_()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing here, unlike Minecraft's inventory, which counts each change.
     */
    @Override
    public void m_6596_() { // setChanged
    }

    @Override
    public boolean m_6542_(Player player) { // stillValid
        // Passes only the owner while alive, unlike Minecraft's inventory, which accepts any
        // player within eight blocks of an owner not removed.
        return player == f_35978_ && f_35978_.m_6084_();
    }

    @Override
    public void m_6211_() { // clearContent
        for (NonNullList<ItemStack> list : compartments) {
            java.util.Collections.fill(list, ItemStack.f_41583_);
        }
    }

    public int m_18947_(Item item) { // countItem
        int count = 0;
        for (int i = 0; i < m_6643_(); i++) {
            if (m_8020_(i).m_150930_(item)) {
                count += m_8020_(i).m_41613_();
            }
        }
        return count;
    }

    public int m_36062_() { // getFreeSlot
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    public int m_36030_(ItemStack stack) { // findSlotMatchingItem
        for (int i = 0; i < f_35974_.size(); i++) {
            if (!f_35974_.get(i).m_41619_() && ItemStack.m_150942_(stack, f_35974_.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Tops up matching stacks (selected, offhand, then 0-35), then fills free slots; true when anything went in. */
    public boolean m_36054_(ItemStack stack) { // add
        if (stack.m_41619_()) {
            return false;
        }
        int before = stack.m_41613_();
        int[] order = new int[38];
        order[0] = f_35977_;
        order[1] = 40;
        for (int i = 0; i < 36; i++) {
            order[i + 2] = i;
        }
        for (int slot : order) {
            ItemStack here = m_8020_(slot);
            if (!here.m_41619_() && ItemStack.m_150942_(here, stack) && here.m_41613_() < here.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), here.m_41741_() - here.m_41613_());
                here.m_41769_(moved);
                stack.m_41774_(moved);
                if (stack.m_41619_()) {
                    return true;
                }
            }
        }
        for (int free = m_36062_(); free >= 0 && !stack.m_41619_(); free = m_36062_()) {
            m_6836_(free, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
        }
        return stack.m_41613_() < before;
    }

    /** Adds the stack; what doesn't fit is dropped at the player (the stack ends empty). True when all of it fit. */
    public void m_150079_(ItemStack stack) { // placeItemBackInInventory
        if (!m_36054_(stack) && !stack.m_41619_()) {
            f_35978_.m_36176_(stack.m_41777_(), false);
            stack.m_41764_(0);
        }
    }

    /** Throws every stack out of the inventory (on death). */
    public void m_36071_() { // dropAll
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).m_41619_()) {
                    f_35978_.m_7197_(list.get(i), true, false);
                    list.set(i, ItemStack.f_41583_);
                }
            }
        }
    }
}
