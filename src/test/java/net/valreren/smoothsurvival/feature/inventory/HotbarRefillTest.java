/*
 * Checks hotbar refilling. When the selected stack is used up or a tool breaks, a matching stack
 * from the main inventory moves into the emptied hotbar slot. First the single f_42329_ in slot 0
 * is placed on the ground. Then a pickaxe one use from breaking mines a block.
 */
package net.valreren.smoothsurvival.feature.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.valreren.smoothsurvival.Game;
import org.junit.jupiter.api.Test;

class HotbarRefillTest {

    @Test
    void usedUpStackAndBrokenPickaxeAreRefilled() {
        ServerPlayer p = Game.player();
        Inventory inv = p.m_150109_();
        // Selects hotbar slot 0 so the main hand holds the stack placed there.
        inv.f_35977_ = 0;
        inv.m_6836_(0, new ItemStack(Items.f_42329_));
        inv.m_6836_(20, new ItemStack(Items.f_42329_, 10));
        BlockPos floor = p.m_20183_().m_7918_(1, -1, 0);
        // Places the one item from slot 0 on top of the floor block one east and one down, which
        // empties slot 0.
        p.f_8941_.m_7179_(p, Game.level(), inv.m_8020_(0), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false));
        Game.tick(1);
        assertEquals(Blocks.f_50493_, Game.level().m_8055_(floor.m_7494_()).m_60734_());
        // All 10 moved from slot 20 into slot 0, leaving slot 20 empty.
        assertEquals(10, inv.m_8020_(0).m_41613_());
        assertEquals(0, inv.m_8020_(20).m_41613_());

        ItemStack worn = new ItemStack(Items.f_42385_);
        // Damage is maximum minus 1, so breaking one block breaks the pickaxe.
        worn.m_41721_(worn.m_41776_() - 1);
        inv.m_6836_(0, worn);
        inv.m_6836_(25, new ItemStack(Items.f_42385_));
        p.f_8941_.m_9280_(floor.m_7918_(2, 0, 0));
        Game.tick(1);
        assertEquals(Items.f_42385_, inv.m_8020_(0).m_41720_());
        // A pickaxe with 0 damage, the one from slot 25, replaced the broken one.
        assertEquals(0, inv.m_8020_(0).m_41773_());
        assertEquals(0, inv.m_8020_(25).m_41613_());
    }
}
