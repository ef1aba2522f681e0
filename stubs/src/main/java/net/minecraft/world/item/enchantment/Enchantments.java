// Stand-in for Minecraft's Enchantments (plain, not the game's code).
package net.minecraft.world.item.enchantment;

public class Enchantments {
}
