// Stand-in for Minecraft's ChestMenu (plain, not the game's code).
package net.minecraft.world.inventory;

public class ChestMenu extends AbstractContainerMenu {
}
