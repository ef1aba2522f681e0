// Stand-in for Minecraft's Util (plain, not the game's code).
package net.minecraft;

import java.util.UUID;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;

public class Util {
    // NIL_UUID
    public static final UUID f_137441_ = new UUID(0L, 0L);

    // getMillis: a monotonic clock in milliseconds
    public static long m_137550_() {
        return System.nanoTime() / 1_000_000L;
    }

    // makeDescriptionId("biome", minecraft:plains) -> "biome.minecraft.plains"
    public static String m_137492_(String type, ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface"
                : type + "." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    // make(value, init)
    public static <T> T m_137469_(T value, Consumer<? super T> init) {
        init.accept(value);
        return value;
    }
}
