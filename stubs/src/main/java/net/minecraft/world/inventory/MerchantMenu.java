// Stand-in for Minecraft's MerchantMenu (plain, not the game's code).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffers;

// Trading with a merchant: 0 and 1 the payment, 2 the result, then the player's slots.
public class MerchantMenu extends AbstractContainerMenu {
    // trader
    private final Merchant f_40027_;
    private final SimpleContainer tradeContainer = new SimpleContainer(3);

    public MerchantMenu(int id, Inventory inventory, Merchant trader) {
        super(MenuType.f_39975_, id);
        this.f_40027_ = trader;
        m_38897_(new Slot(tradeContainer, 0, 136, 37));
        m_38897_(new Slot(tradeContainer, 1, 162, 37));
        m_38897_(new Slot(tradeContainer, 2, 220, 37) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });
        addPlayerSlots(inventory, 108, 84);
    }

    // getOffers
    public MerchantOffers m_40075_() {
        return f_40027_.m_6616_();
    }

    // getTraderXp
    public int m_40065_() {
        return f_40027_.m_7809_();
    }

    // showProgressBar
    public boolean m_40076_() {
        return f_40027_.m_7826_();
    }

    @Override
    public boolean m_6875_(Player player) {
        // Always true in this stub; the game's MerchantMenu stays valid only while this player is
        // the trader's trading player.
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        boolean moved = index < 3 ? m_38903_(stack, 3, f_38839_.size(), true) : m_38903_(stack, 0, 2, false);
        if (!moved) return ItemStack.f_41583_;
        slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        return original;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Closing here does not clear the trader's trading player, which the game's menu does.
        tradeContainer.m_8016_(2);
        m_150411_(player, tradeContainer);
    }
}
