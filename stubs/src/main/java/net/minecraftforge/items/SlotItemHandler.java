// Stand-in for Forge's SlotItemHandler, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.items;

public class SlotItemHandler extends net.minecraft.world.inventory.Slot {
}
