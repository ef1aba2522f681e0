// Stand-in for Minecraft's ContainerHelper (plain, not the game's code).
package net.minecraft.world;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    // saveAllItems
    public static CompoundTag m_18973_(CompoundTag tag, List<ItemStack> items) {
        return m_18976_(tag, items, true);
    }

    // saveAllItems: "Items" holds one entry per filled slot with its "Slot" number
    public static CompoundTag m_18976_(CompoundTag tag, List<ItemStack> items, boolean writeEmpty) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) continue;
            CompoundTag entry = new CompoundTag();
            // This stub stores Slot as an int and reads it back with getInt, while the game stores
            // a byte and reads it unsigned.
            entry.m_128405_("Slot", i);
            items.get(i).m_41739_(entry);
            list.add(entry);
        }
        if (!list.isEmpty() || writeEmpty) tag.m_128365_("Items", list);
        return tag;
    }

    // loadAllItems
    public static void m_18980_(CompoundTag tag, List<ItemStack> items) {
        ListTag list = tag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            int slot = entry.m_128451_("Slot");
            if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.m_41712_(entry));
        }
    }
}
