/*
 * Checks experience orb merging and pickup. orbs adds n orbs of one value at a block centre, waits
 * one tick, and returns those near it for which m_213877_ is false.
 */
package net.valreren.smoothsurvival.feature.xp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.AABB;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.config.ServerConfig;
import org.junit.jupiter.api.Test;

class XpTest {
    static List<ExperienceOrb> orbs(BlockPos at, int n, int value) {
        for (int i = 0; i < n; i++) Game.level().m_7967_(new ExperienceOrb(Game.level(), at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5, value));
        Game.tick(1);
        return Game.level().m_6443_(ExperienceOrb.class, new AABB(at).m_82400_(2), o -> !o.m_213877_());
    }

    @Test
    void thirtyOrbsLieAsOne() {
        Game.player();
        List<ExperienceOrb> orbs = orbs(Game.area(), 30, 3);
        assertEquals(1, orbs.size());
        // 30 orbs of 3 make 90, so the single orb left must carry the whole sum.
        assertEquals(90, XpClumps.total(orbs.get(0)));
    }

    @Test
    void touchingOrbsArePickedUpAtOnceAndMendingRepairs() {
        ServerPlayer p = Game.player();
        ItemStack pick = new ItemStack(Items.f_42385_);
        pick.m_41663_(Enchantments.f_44962_, 1);
        pick.m_41721_(10);
        p.m_21008_(InteractionHand.MAIN_HAND, pick);
        int xp = p.f_36079_;
        Game.with(ServerConfig.XP_CLUMPING, false, () -> assertEquals(0, orbs(p.m_20183_(), 3, 7).size()));
        assertEquals(0, pick.m_41773_());
        // Three orbs of 7 give 21. The pick's damage of 10 goes to 0 while f_36079_ grows by only
        // 16, so 5 of the 21 went to the repair.
        assertEquals(xp + 21 - 5, p.f_36079_);
    }
}
