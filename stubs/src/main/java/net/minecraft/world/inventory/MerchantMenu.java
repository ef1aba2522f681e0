// Stand-in for Minecraft's MerchantMenu (plain, not the game's code).
package net.minecraft.world.inventory;

public class MerchantMenu extends AbstractContainerMenu {
}
