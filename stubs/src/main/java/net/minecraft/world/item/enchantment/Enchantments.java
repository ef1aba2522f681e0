// Stand-in for Minecraft's Enchantments (plain, not the game's code).
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    // every enchantment by its id
    static final Map<ResourceLocation, Enchantment> BY_ID = new LinkedHashMap<>();

    public static final Enchantment f_44967_ = register("feather_falling", 4);
    public static final Enchantment f_44986_ = register("unbreaking", 3);
    public static final Enchantment f_44962_ = register("mending", 1);

    /**
     * Puts each enchantment only into BY_ID, not into the game's built-in enchantment registry.
     */
    private static Enchantment register(String name, int maxLevel) {
        Enchantment enchantment = new Enchantment(new ResourceLocation("minecraft", name), maxLevel, name.endsWith("curse"));
        BY_ID.put(enchantment.id(), enchantment);
        return enchantment;
    }
}
