// Stand-in for Minecraft's MerchantOffers, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.item.trading;

public class MerchantOffers extends java.util.ArrayList<MerchantOffer> {
}
