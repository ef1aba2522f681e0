// Stand-in for Minecraft's CreativeModeTabs (plain, not the game's code).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    // FUNCTIONAL_BLOCKS
    public static final ResourceKey<CreativeModeTab> f_256791_ = key("functional_blocks");
    // TOOLS_AND_UTILITIES
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("tools_and_utilities");

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("minecraft", "creative_mode_tab")),
                new ResourceLocation("minecraft", name));
    }
}
