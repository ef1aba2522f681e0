// Stand-in for Minecraft's ShulkerBoxSlot, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.inventory;

public class ShulkerBoxSlot extends Slot {
}
