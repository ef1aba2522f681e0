// Stand-in for Minecraft's MerchantOffer (plain, not the game's code).
package net.minecraft.world.item.trading;

public class MerchantOffer {
}
