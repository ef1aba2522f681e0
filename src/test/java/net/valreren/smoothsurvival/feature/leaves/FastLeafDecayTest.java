/*
 * Checks that leaves cut off from every log decay within LEAF_DECAY_MAX_TICKS, while a leaf still
 * next to a log stays. fell() builds a four-log trunk with two leaves on top and a separate log
 * with its own leaf. It then breaks the bottom log with the item the test put in hand and waits
 * out the decay time. The test checks each position afterwards.
 */
package net.valreren.smoothsurvival.feature.leaves;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.config.ServerConfig;
import org.junit.jupiter.api.Test;

class FastLeafDecayTest {
    static void set(BlockPos p, Block b) {
        Game.level().m_46597_(p, b.m_49966_());
    }

    /**
     * Block type at p, compared against Blocks constants in the assertions.
     */
    static Block at(BlockPos p) {
        return Game.level().m_8055_(p).m_60734_();
    }

    /** Fells a trunk with two leaves on top; a log beside it keeps its own leaf. Returns the top leaf. */
    static BlockPos fell(ServerPlayer p) {
        BlockPos b = p.m_20183_().m_7918_(0, 0, 2);
        // Logs fill y 0 to 3 above b, one leaf sits on top at y 4 and another beside it at (1, 4,
        // 0). A separate log 4 east carries its own leaf.
        for (int y = 0; y < 4; y++) set(b.m_6630_(y), Blocks.f_49999_);
        set(b.m_6630_(4), Blocks.f_50050_);
        set(b.m_7918_(1, 4, 0), Blocks.f_50050_);
        set(b.m_7918_(4, 0, 0), Blocks.f_49999_);
        set(b.m_7918_(4, 1, 0), Blocks.f_50050_);
        // Two ticks let the new leaves settle their distance while the trunk still stands.
        Game.tick(2);
        // Only the bottom log is broken, yet the test expects the log under the top leaf to be
        // gone as well.
        p.f_8941_.m_9280_(b);
        Game.tick(6); // the two leaves count their distance up to 7, one step a tick
        Game.tick(ServerConfig.LEAF_DECAY_MAX_TICKS.get());
        return b.m_6630_(4);
    }

    @Test
    void leavesWithoutALogDecayWithinTheMaxDelay() {
        ServerPlayer p = Game.player();
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42386_));
        BlockPos top = fell(p);
        assertEquals(Blocks.f_50016_, at(top.m_7495_()));
        assertEquals(Blocks.f_50016_, at(top));
        assertEquals(Blocks.f_50016_, at(top.m_7918_(1, 0, 0)));
        // top plus (4, -3, 0) is b plus (4, 1, 0), the leaf resting on the side log, which must
        // survive.
        assertEquals(Blocks.f_50050_, at(top.m_7918_(4, -3, 0)));
    }
}
