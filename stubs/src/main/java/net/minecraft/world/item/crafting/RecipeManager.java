// Stand-in for Minecraft's RecipeManager (plain, not the game's code).
package net.minecraft.world.item.crafting;

public class RecipeManager {
}
