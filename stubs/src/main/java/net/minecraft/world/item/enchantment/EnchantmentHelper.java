// Stand-in for Minecraft's EnchantmentHelper (plain, not the game's code).
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnchantmentHelper {
    // storeEnchantment: one entry of an Enchantments list
    public static CompoundTag m_182443_(ResourceLocation id, int level) {
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", id.toString());
        // Written as an int here; the game stores the level as a short.
        entry.m_128405_("lvl", level);
        return entry;
    }

    @Nullable
    public static Enchantment byId(String id) {
        ResourceLocation key = ResourceLocation.m_135820_(id);
        return key == null ? null : Enchantments.BY_ID.get(key);
    }

    // getEnchantments: books keep theirs under StoredEnchantments
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return map;
        ListTag list = tag.m_128437_(stack.m_150930_(Items.f_42690_) ? "StoredEnchantments" : "Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            Enchantment enchantment = byId(list.m_128728_(i).m_128461_("id"));
            if (enchantment != null) map.put(enchantment, list.m_128728_(i).m_128451_("lvl"));
        }
        return map;
    }

    // getItemEnchantmentLevel
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        // Also counts a book's stored enchantments, which the game's level lookup ignores.
        return m_44831_(stack).getOrDefault(enchantment, 0);
    }
}
