// Stand-in for Forge's SlotItemHandler (plain, not the game's code).
package net.minecraftforge.items;

public class SlotItemHandler extends net.minecraft.world.inventory.Slot {
}
