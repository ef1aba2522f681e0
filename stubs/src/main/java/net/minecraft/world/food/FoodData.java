// Stand-in for Minecraft's FoodData (plain, not the game's code).
package net.minecraft.world.food;

public class FoodData {
}
