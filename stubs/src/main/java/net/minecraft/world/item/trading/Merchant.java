// Stand-in for Minecraft's Merchant (plain, not the game's code).
package net.minecraft.world.item.trading;

public interface Merchant {
    // getOffers
    MerchantOffers m_6616_();

    // getVillagerXp
    int m_7809_();

    // showProgressBar
    boolean m_7826_();

    // canRestock
    boolean m_7862_();
}
