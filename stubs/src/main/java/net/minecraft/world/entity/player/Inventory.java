// Stand-in for Minecraft's Inventory (plain, not the game's code).
package net.minecraft.world.entity.player;

public class Inventory implements net.minecraft.world.Container {
}
