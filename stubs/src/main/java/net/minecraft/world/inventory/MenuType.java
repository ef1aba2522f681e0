// Stand-in for Minecraft's MenuType (plain, not the game's code).
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
}
