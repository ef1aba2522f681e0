// Stand-in for Minecraft's WanderingTrader (plain, not the game's code).
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class WanderingTrader extends AbstractVillager {
    private static final Object[][] TRADES = {
            {Items.f_42616_, 1, Items.f_42329_, 16}, {Items.f_42616_, 3, Items.f_42415_, 1},
            {Items.f_42616_, 1, Items.f_42499_, 3}};

    public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_7604_() {
        // Three trades here; Minecraft's gets five common, one rare.
        addRandomTrades(TRADES, 3);
    }
}
