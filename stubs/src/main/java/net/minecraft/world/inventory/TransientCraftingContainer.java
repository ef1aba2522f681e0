// Stand-in for Minecraft's TransientCraftingContainer (plain, not the game's code).
package net.minecraft.world.inventory;

public class TransientCraftingContainer implements CraftingContainer {
}
