// Stand-in for Minecraft's AbstractContainerScreen (plain, not the game's code).
package net.minecraft.client.gui.screens.inventory;

public class AbstractContainerScreen<T extends net.minecraft.world.inventory.AbstractContainerMenu> extends net.minecraft.client.gui.screens.Screen {
}
