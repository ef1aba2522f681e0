// Stand-in for Minecraft's RecipeSerializer (plain, not the game's code).
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends Recipe<?>> {
}
