// Stand-in for Minecraft's CraftingContainer, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.inventory;

public interface CraftingContainer extends net.minecraft.world.Container {
}
