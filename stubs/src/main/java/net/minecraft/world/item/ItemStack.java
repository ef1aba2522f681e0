// Stand-in for Minecraft's ItemStack (plain, not the game's code).
package net.minecraft.world.item;

public class ItemStack {
}
