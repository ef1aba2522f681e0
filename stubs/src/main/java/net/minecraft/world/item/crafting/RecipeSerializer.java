// Stand-in for Minecraft's RecipeSerializer, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends Recipe<?>> {
}
