// Stand-in for Minecraft's FoodProperties, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.food;

public class FoodProperties {
}
