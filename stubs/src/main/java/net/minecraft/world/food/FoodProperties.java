// Stand-in for Minecraft's FoodProperties (plain, not the game's code).
package net.minecraft.world.food;

public class FoodProperties {
}
