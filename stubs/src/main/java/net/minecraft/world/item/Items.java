// Stand-in for Minecraft's Items (plain, not the game's code).
package net.minecraft.world.item;

public class Items {
}
