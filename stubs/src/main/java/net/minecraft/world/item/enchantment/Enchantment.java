// Stand-in for Minecraft's Enchantment, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
