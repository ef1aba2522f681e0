/*
 * Checks that an anvil repair with ANVIL_NO_PENALTY on leaves the result with no prior-work cost,
 * while with it off the cost grows. repair() opens an anvil with an empty-hand click and places
 * two damaged pickaxes by cursor clicks. It then takes the result and returns its cost.
 */
package net.valreren.smoothsurvival.feature.pickup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.config.ServerConfig;
import org.junit.jupiter.api.Test;

class AnvilTest {
    /** Repairs a worn pickaxe (prior work 3) with another at an anvil; returns the taken result's prior-work cost. */
    static int repair() {
        ServerPlayer p = Game.player();
        BlockPos anvil = p.m_20183_().m_7918_(0, 0, 2);
        Game.level().m_46597_(anvil, Blocks.f_50322_.m_49966_());
        p.f_8941_.m_7179_(p, Game.level(), ItemStack.f_41583_, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(anvil), Direction.NORTH, anvil, false));
        AbstractContainerMenu menu = p.f_36096_;
        // Each pickaxe is put on the cursor with m_142503_ and dropped into slot 0, then slot 1,
        // by a PICKUP click.
        for (int slot = 0; slot < 2; slot++) {
            ItemStack pick = new ItemStack(Items.f_42385_);
            // Both inputs start with damage 200 and prior work 3.
            pick.m_41721_(200);
            pick.m_41742_(3);
            menu.m_142503_(pick);
            menu.m_150399_(slot, 0, ClickType.PICKUP, p);
        }
        // Clicking slot 2, the result, takes the repaired pickaxe onto the cursor.
        menu.m_150399_(2, 0, ClickType.PICKUP, p);
        ItemStack out = menu.m_142621_();
        // Damage 150 shows the repair went through before the cost is read.
        assertEquals(150, out.m_41773_());
        int cost = out.m_41610_();
        // Closes the menu so the next call starts with a fresh anvil.
        p.m_6915_();
        return cost;
    }

    @Test
    void anvilResultCarriesNoPriorWorkCost() {
        assertEquals(0, repair());
        // With the setting off, the cost is 3 * 2 + 1 = 7, the usual growth from prior work 3.
        Game.with(ServerConfig.ANVIL_NO_PENALTY, false, () -> assertEquals(7, repair()));
    }
}
