// Stand-in for Minecraft's AbstractVillager (plain, not the game's code).
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class AbstractVillager extends net.minecraft.world.entity.AgeableMob implements net.minecraft.world.item.trading.Merchant {
    /** Null until first asked for; then made from the trade table. */
    protected MerchantOffers f_35261_; // offers

    public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    public MerchantOffers m_6616_() { // getOffers
        if (f_35261_ == null) {
            f_35261_ = new MerchantOffers();
            m_7604_();
        }
        return f_35261_;
    }

    protected void m_7604_() { // updateTrades
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) { // interact: trade
        if (m_6616_().isEmpty()) return InteractionResult.PASS;
        player.m_5893_(new SimpleMenuProvider((id, inv, p) -> new MerchantMenu(id, inv, this), Component.m_237119_()));
        return InteractionResult.SUCCESS;
    }

    /** Adds up to count trades picked at random from {cost item, cost count, result item, result count} rows. */
    protected void addRandomTrades(Object[][] table, int count) {
        List<Object[]> rows = new ArrayList<>(List.of(table));
        Collections.shuffle(rows);
        for (Object[] row : rows.subList(0, Math.min(count, rows.size()))) {
            f_35261_.add(new MerchantOffer(new ItemStack((Item) row[0], (Integer) row[1]),
                    new ItemStack((Item) row[2], (Integer) row[3]), 12, 2, 0.05F));
        }
    }

    public int m_7809_() { // getVillagerXp
        return 0;
    }

    public boolean m_7826_() { // showProgressBar
        return false;
    }

    public boolean m_7862_() { // canRestock
        return false;
    }
}
