// Stand-in for Minecraft's ItemProperties (plain, not the game's code).
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Per-item model properties (e.g. a compass's "angle"). */
public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, function);
    }

    public static ItemPropertyFunction m_117829_(ItemStack stack, ResourceLocation name) { // getProperty
        return PROPERTIES.getOrDefault(stack.m_41720_(), Map.of()).get(name);
    }
}
