/*
 * Checks three world tweaks directly in the level: one use of the f_42499_ item on an f_50130_
 * block, blocks left in place by two kinds of mob, and a chat notice when an f_20494_ entity is
 * added. set, at and spawn are the helpers each test uses. spawn centres the entity on its block
 * in x and z before adding it.
 */
package net.valreren.smoothsurvival.feature.world;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.config.ServerConfig;
import org.junit.jupiter.api.Test;

class WorldTweaksTest {
    static void set(BlockPos p, Block b) {
        Game.level().m_46597_(p, b.m_49966_());
    }

    static Block at(BlockPos p) {
        return Game.level().m_8055_(p).m_60734_();
    }

    static <T extends Entity> T spawn(EntityType<T> type, BlockPos pos) {
        T e = type.m_20615_(Game.level());
        e.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        Game.level().m_7967_(e);
        return e;
    }

    @Test
    void boneMealGrowsOneHighSugarCane() {
        ServerPlayer p = Game.player();
        BlockPos cane = p.m_20183_().m_7918_(0, 0, 2);
        set(cane.m_7495_(), Blocks.f_50440_);
        set(cane.m_7918_(1, -1, 0), Blocks.f_49990_);
        set(cane, Blocks.f_50130_);
        ItemStack meal = new ItemStack(Items.f_42499_, 2);
        p.m_21008_(InteractionHand.MAIN_HAND, meal);
        p.f_8941_.m_7179_(p, Game.level(), meal, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(cane), Direction.NORTH, cane, false));
        // cane.m_7494_() must now be f_50130_, and the stack of 2 must drop to 1, so one use
        // spends one item.
        assertEquals(Blocks.f_50130_, at(cane.m_7494_()));
        assertEquals(1, meal.m_41613_());
    }

    @Test
    void creepersAndEndermenLeaveBlocks() {
        Game.player();
        BlockPos b = Game.area().m_7495_();
        spawn(EntityType.f_20558_, b.m_7494_()).m_32315_();
        // b was not set by this test, so it is expected to be stone already, and m_32315_ on the
        // first mob must leave it that way.
        assertEquals(Blocks.f_50069_, at(b));
        assertFalse(spawn(EntityType.f_20566_, b.m_7494_()).takeBlock(b));
        assertEquals(Blocks.f_50069_, at(b));
        // With CREEPER_GRIEFING on, the same call must turn b to air, which shows that the default
        // setting is what keeps the block.
        Game.with(ServerConfig.CREEPER_GRIEFING, true, () -> spawn(EntityType.f_20558_, b.m_7494_()).m_32315_());
        assertEquals(Blocks.f_50016_, at(b));
    }

    @Test
    void arrivingWanderingTraderIsAnnounced() {
        ServerPlayer p = Game.player();
        BlockPos pos = p.m_20183_().m_7918_(20, 0, 5);
        spawn(EntityType.f_20494_, pos);
        // The y in the expected text is a literal 1, so this expects the spawn position's y to be
        // 1. On failure the message list is shown.
        assertTrue(Game.messages(p).contains("A wandering trader has arrived near " + pos.m_123341_() + ", 1, " + pos.m_123343_()),
                Game.messages(p));
    }
}
