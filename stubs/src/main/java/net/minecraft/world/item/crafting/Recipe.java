// Stand-in for Minecraft's Recipe, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.item.crafting;

public interface Recipe<C extends net.minecraft.world.Container> {
}
