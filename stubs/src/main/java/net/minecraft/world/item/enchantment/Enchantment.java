// Stand-in for Minecraft's Enchantment (plain, not the game's code).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
