// Stand-in for Minecraft's EnchantmentHelper (plain, not the game's code).
package net.minecraft.world.item.enchantment;

public class EnchantmentHelper {
}
