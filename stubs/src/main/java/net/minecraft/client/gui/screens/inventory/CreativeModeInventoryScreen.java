// Stand-in for Minecraft's CreativeModeInventoryScreen (plain, not the game's code).
package net.minecraft.client.gui.screens.inventory;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<net.minecraft.world.inventory.AbstractContainerMenu> {
}
