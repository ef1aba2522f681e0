// Stand-in for Minecraft's MerchantOffers (plain, not the game's code).
package net.minecraft.world.item.trading;

public class MerchantOffers extends java.util.ArrayList<MerchantOffer> {
}
