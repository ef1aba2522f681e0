// Stand-in for Minecraft's CreativeModeInventoryScreen, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.screens.inventory;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<net.minecraft.world.inventory.AbstractContainerMenu> {
}
