// Stand-in for Minecraft's CraftingContainer (plain, not the game's code).
package net.minecraft.world.inventory;

public interface CraftingContainer extends net.minecraft.world.Container {
}
