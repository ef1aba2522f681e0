// Stand-in for Minecraft's MerchantOffer (plain, not the game's code).
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

// One trade: up to two costs for a result (nothing reads its parts, so none is kept).
public class MerchantOffer {
    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int uses, int maxUses, int xp,
            float priceMultiplier) {
    }

    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(costA, ItemStack.f_41583_, result, 0, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp,
            float priceMultiplier) {
        this(costA, costB, result, 0, maxUses, xp, priceMultiplier);
    }
}
