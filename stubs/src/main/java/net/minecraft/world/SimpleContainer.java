// Stand-in for Minecraft's SimpleContainer (plain, not the game's code).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;
    private final List<ContainerListener> listeners = new ArrayList<>();

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        java.util.Arrays.fill(items, ItemStack.f_41583_);
    }

    // addListener
    public void m_19164_(ContainerListener listener) {
        listeners.add(listener);
    }

    @Override
    public int m_6643_() {
        return items.length;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < items.length ? items[slot] : ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    @Override
    public void m_6596_() {
        for (ContainerListener listener : listeners) listener.m_5757_(this);
    }

    // addItem: merges into matching stacks, then empty slots; returns what did not fit
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (int pass = 0; pass < 2 && !rest.m_41619_(); pass++) {
            for (int i = 0; i < items.length && !rest.m_41619_(); i++) {
                ItemStack in = items[i];
                if (pass == 0 ? in.m_41619_() || !ItemStack.m_150942_(in, rest) : !in.m_41619_()) continue;
                int max = Math.min(m_6893_(), rest.m_41741_());
                int move = Math.min(rest.m_41613_(), max - (pass == 0 ? in.m_41613_() : 0));
                if (move <= 0) continue;
                if (pass == 0) in.m_41769_(move);
                else items[i] = rest.m_255036_(move);
                rest.m_41774_(move);
            }
        }
        if (rest.m_41613_() != stack.m_41613_()) m_6596_();
        return rest;
    }

    // canAddItem
    public boolean m_19183_(ItemStack stack) {
        for (ItemStack in : items) {
            if (in.m_41619_() || ItemStack.m_150942_(in, stack) && in.m_41613_() < in.m_41741_()) return true;
        }
        return false;
    }
}
