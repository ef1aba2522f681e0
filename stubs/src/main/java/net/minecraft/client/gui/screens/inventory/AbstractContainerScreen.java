// Stand-in for Minecraft's AbstractContainerScreen, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.screens.inventory;

public class AbstractContainerScreen<T extends net.minecraft.world.inventory.AbstractContainerMenu> extends net.minecraft.client.gui.screens.Screen {
}
