/*
 * Checks resting. A sleeping-bag item puts the player to sleep only at night and leaves the spawn
 * point alone. An empty hand sits the player on a stair that is not upside down. useBag() uses the
 * held item without a target, and sit() uses it on a stair's top face. Each test then reads the
 * player's sleeping or riding state.
 */
package net.valreren.smoothsurvival.feature.rest;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.registry.ModItems;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.properties.Half;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class RestingTest {

    private static void useBag(ServerPlayer p) {
        // Uses the main-hand stack in the air, with no block targeted.
        p.f_8941_.m_6261_(p, Game.level(), p.m_21205_(), InteractionHand.MAIN_HAND);
    }

    private static void sit(ServerPlayer p, BlockPos stair) {
        p.f_8941_.m_7179_(p, Game.level(), p.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(stair), Direction.UP, stair, false));
    }

    @Test
    void sleepingBagSleepsAtNightWithoutMovingSpawn() {
        ServerPlayer p = Game.player();
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SLEEPING_BAG.get()));
        // The spawn point before using the bag must equal the one after.
        BlockPos spawn = p.m_8961_();
        long day = Game.level().m_46468_();
        // Keeps the current day and sets the time to tick 18000 of it. For example, 50000 becomes
        // 50000 - 2000 + 18000 = 66000.
        Game.level().m_8615_(day - day % 24000 + 18000);
        useBag(p);
        assertTrue(p.m_5803_());
        assertEquals(spawn, p.m_8961_());
        // Adding 24000 instead reaches the start of the following day.
        Game.level().m_8615_(day - day % 24000 + 24000); // morning wakes the sleeper
        Game.tick(1);
        assertFalse(p.m_5803_());
        // Used in daytime, the bag must not start sleep and must send this message.
        useBag(p);
        assertFalse(p.m_5803_());
        assertTrue(Game.messages(p).contains("You can sleep only at night"));
    }

    @Test
    void emptyHandSitsOnABottomStairUntilStandingUp() {
        ServerPlayer p = Game.player();
        // The stair is one block north, in f_50086_'s default state, which the test treats as a
        // bottom stair.
        BlockPos stair = p.m_20183_().m_121945_(Direction.NORTH);
        Game.level().m_46597_(stair, Blocks.f_50086_.m_49966_());
        sit(p, stair);
        // Sitting mounts the player on a SeatEntity, kept so its removal can be checked after
        // standing up.
        assertTrue(p.m_20202_() instanceof SeatEntity);
        SeatEntity seat = (SeatEntity) p.m_20202_();
        Game.client().pressKey(GLFW.GLFW_KEY_LEFT_SHIFT);
        Game.tick(3); // the key reaches the server player
        Game.client().releaseKey(GLFW.GLFW_KEY_LEFT_SHIFT);
        // Once shift is released, the player rides nothing.
        assertFalse(p.m_20159_());
        Game.tick(2);
        // Two more ticks, then the seat must report m_213877_ as true.
        assertTrue(seat.m_213877_());
    }

    @Test
    void noSeatWithAnItemInHandOrOnAnUpsideDownStair() {
        ServerPlayer p = Game.player();
        BlockPos stair = p.m_20183_().m_121945_(Direction.NORTH);
        // With half TOP the stair is upside down, so sitting must not mount the player.
        Game.level().m_46597_(stair, Blocks.f_50086_.m_49966_().m_61124_(StairBlock.f_56842_, Half.TOP));
        sit(p, stair);
        // Back to a normal stair but with an item in hand; the final check covers both refused
        // attempts.
        Game.level().m_46597_(stair, Blocks.f_50086_.m_49966_());
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42594_));
        sit(p, stair);
        assertFalse(p.m_20159_());
    }
}
