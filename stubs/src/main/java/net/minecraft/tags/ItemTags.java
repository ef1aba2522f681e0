// Stand-in for Minecraft's ItemTags (plain, not the game's code).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    // SAPLINGS
    public static final TagKey<Item> f_13180_ = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("saplings"));
}
