// Stand-in for Minecraft's Recipe (plain, not the game's code).
package net.minecraft.world.item.crafting;

public interface Recipe<C extends net.minecraft.world.Container> {
}
