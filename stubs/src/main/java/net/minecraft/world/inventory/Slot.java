// Stand-in for Minecraft's Slot (plain, not the game's code).
package net.minecraft.world.inventory;

public class Slot {
}
