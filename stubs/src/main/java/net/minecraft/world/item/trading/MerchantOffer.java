// Stand-in for Minecraft's MerchantOffer (plain, not the game's code).
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

// One trade: up to two costs for a result, usable maxUses times (xp and price changes are not modelled).
public class MerchantOffer {
    private final ItemStack costA;
    private final ItemStack costB;
    private final ItemStack result;
    private int uses;
    private final int maxUses;

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int uses, int maxUses, int xp,
            float priceMultiplier) {
        this.costA = costA;
        this.costB = costB;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
    }

    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(costA, ItemStack.f_41583_, result, 0, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp,
            float priceMultiplier) {
        this(costA, costB, result, 0, maxUses, xp, priceMultiplier);
    }

    // getCostA
    public ItemStack m_45358_() {
        return costA.m_41777_();
    }

    // getCostB
    public ItemStack m_45364_() {
        return costB;
    }

    // getResult
    public ItemStack m_45368_() {
        return result;
    }

    // getUses
    public int m_45371_() {
        return uses;
    }

    // getMaxUses
    public int m_45373_() {
        return maxUses;
    }

    // increaseUses
    public void m_45374_() {
        uses++;
    }

    // isOutOfStock
    public boolean m_45380_() {
        return uses >= maxUses;
    }
}
