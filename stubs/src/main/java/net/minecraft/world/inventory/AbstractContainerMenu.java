// Stand-in for Minecraft's AbstractContainerMenu (plain, not the game's code).
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
}
