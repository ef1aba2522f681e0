// Stand-in for Minecraft's RecipeManager, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.item.crafting;

public class RecipeManager {
}
