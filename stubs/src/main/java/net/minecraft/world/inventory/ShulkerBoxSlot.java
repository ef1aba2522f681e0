// Stand-in for Minecraft's ShulkerBoxSlot (plain, not the game's code).
package net.minecraft.world.inventory;

public class ShulkerBoxSlot extends Slot {
}
