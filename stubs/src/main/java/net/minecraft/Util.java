// Stand-in for Minecraft's Util (plain, not the game's code).
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public class Util {
    // getMillis: a monotonic clock in milliseconds
    public static long m_137550_() {
        return System.nanoTime() / 1_000_000L;
    }

    // makeDescriptionId("biome", minecraft:plains) -> "biome.minecraft.plains"
    public static String m_137492_(String type, ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface"
                : type + "." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
}
