// Stand-in for Minecraft's CraftingMenu (plain, not the game's code).
package net.minecraft.world.inventory;

public class CraftingMenu extends AbstractContainerMenu {
}
