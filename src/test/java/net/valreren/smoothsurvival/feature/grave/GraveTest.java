/*
 * Checks graves end to end with a second player, "Other", who dies next to Dev. dying() fills the
 * victim's slots and levels and kills them. The tests then check the grave block, chat messages
 * and the rendered frame, and that only the owner can reclaim it. They also check that a lava spot
 * is avoided, that breaking the grave spills its items, and that GRAVES and GRAVE_KEEP_ALL_XP
 * change the outcome. Game.with sets a config value around a block of code.
 */
package net.valreren.smoothsurvival.feature.grave;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.standin.Launcher;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.registry.ModBlocks;
import net.valreren.smoothsurvival.config.ServerConfig;
import org.junit.jupiter.api.Test;

class GraveTest {

    /** "Other" logs in next to Dev and dies with a sword, 32 cobblestone in slot 5, a helmet and 5 levels. */
    private static ServerPlayer dying(ServerPlayer dev) {
        ServerPlayer p = Launcher.login("Other");
        // Places the victim three blocks east of Dev at y=1 in the same level.
        p.m_8999_(Game.level(), dev.m_20185_() + 3, 1, dev.m_20189_(), 0, 0);
        p.m_150109_().m_6836_(0, new ItemStack(Items.f_42388_));
        p.m_150109_().m_6836_(5, new ItemStack(Items.f_42594_, 32));
        // The stacks add up to 1 + 32 + 1 = 34 items, the count the grave message is expected to
        // report.
        p.m_150109_().m_6836_(39, new ItemStack(Items.f_42468_));
        // Five levels go into f_36078_, which the reclaim test later reads back.
        p.f_36078_ = 5;
        p.m_6074_();
        // No item entity may lie within four blocks of the death spot, so everything must have
        // gone into the grave.
        assertTrue(items(p.m_20183_()).isEmpty());
        return p;
    }

    /**
     * Item entities inside the one-block box at `at`, grown by 4 in every direction.
     */
    private static List<ItemEntity> items(BlockPos at) {
        return Game.level().m_45976_(ItemEntity.class, new AABB(at).m_82400_(4));
    }

    /**
     * Uses the main-hand stack on the top face of pos, in the player's own level.
     */
    private static void use(ServerPlayer p, BlockPos pos) {
        p.f_8941_.m_7179_(p, p.m_9236_(), p.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    @Test
    void deathMakesAGraveOnlyTheOwnerReclaims() {
        ServerPlayer dev = Game.player(), p = dying(dev);
        BlockPos at = p.m_20183_();
        assertTrue(Game.level().m_8055_(at).m_60713_(ModBlocks.GRAVE.get()));
        // The message carries the grave's coordinates, which must equal the death position.
        assertTrue(Game.messages(p).contains("34 items were stored in a grave at "
                + at.m_123341_() + ", " + at.m_123342_() + ", " + at.m_123343_()));
        // The joined frame is also the failure message, so a miss shows exactly what was drawn.
        String frame = String.join("\n", Game.frame());
        assertTrue(frame.contains("R.I.P.") && frame.contains("Other"), frame);
        // Dev is not the owner, so using the grave must only produce this refusal.
        use(dev, at);
        assertTrue(Game.messages(dev).contains("This grave belongs to Other"));
        // respawned: healthy, no levels
        p.m_21153_(20);
        p.f_36078_ = 0;
        use(p, at);
        Game.server().m_6846_().m_11286_(p);
        // Each item goes back to the slot it came from, including slot 39.
        assertEquals(Items.f_42388_, p.m_150109_().m_8020_(0).m_41720_());
        assertEquals(32, p.m_150109_().m_8020_(5).m_41613_());
        assertEquals(Items.f_42468_, p.m_150109_().m_8020_(39).m_41720_());
        assertEquals(3, p.f_36078_); // 35 points: the vanilla drop of 5 levels
        assertTrue(Game.level().m_8055_(at).m_60795_());
    }

    @Test
    void graveShunsLavaAndSpillsWhenBroken() {
        ServerPlayer dev = Game.player();
        // The lava sits exactly where the victim will die, three blocks east of Dev.
        BlockPos lava = dev.m_20183_().m_7918_(3, 0, 0);
        Game.level().m_46597_(lava, Blocks.f_49991_.m_49966_());
        ServerPlayer p = dying(dev);
        Game.server().m_6846_().m_11286_(p);
        // Takes the first block entity within distance squared 9 of the lava as the grave;
        // orElseThrow fails the test if there is none.
        BlockPos at = Game.level().blockEntities().keySet().stream().filter(b -> b.m_123331_(lava) < 9).findFirst().orElseThrow();
        // The grave must have been placed off the lava block.
        assertNotEquals(lava, at);
        // Dev breaks the grave, and its three stacks must come out as three item entities.
        dev.f_8941_.m_9280_(at);
        assertEquals(3, items(at).size());
    }

    @Test
    void gravesOffLeaveTheItemsOnTheGround() {
        ServerPlayer dev = Game.player();
        // With GRAVES off, the single stack lies on the ground as one item entity and no grave
        // block appears.
        Game.with(ServerConfig.GRAVES, false, () -> {
            ServerPlayer p = Launcher.login("Other");
            p.m_8999_(Game.level(), dev.m_20185_() + 3, 1, dev.m_20189_(), 0, 0);
            p.m_150109_().m_6836_(5, new ItemStack(Items.f_42594_, 32));
            p.m_6074_();
            Game.server().m_6846_().m_11286_(p);
            assertEquals(1, items(p.m_20183_()).size());
            assertFalse(Game.level().m_8055_(p.m_20183_()).m_60713_(ModBlocks.GRAVE.get()));
        });
    }

    @Test
    void keptInventoryKeepsAllXpOutOfTheGrave() {
        ServerPlayer dev = Game.player();
        // Turns on the f_46133_ boolean game rule. The finally resets it so a failing assertion
        // cannot leave it on for later tests.
        GameRules.BooleanValue keep = Game.level().m_46469_().m_46170_(GameRules.f_46133_);
        keep.m_46246_(true, Game.server());
        try {
            Game.with(ServerConfig.GRAVE_KEEP_ALL_XP, true, () -> {
                ServerPlayer p = Launcher.login("Other");
                p.m_8999_(Game.level(), dev.m_20185_() + 3, 1, dev.m_20189_(), 0, 0);
                p.f_36078_ = 5;
                p.m_6074_();
                Game.server().m_6846_().m_11286_(p);
                // With the rule on and GRAVE_KEEP_ALL_XP set, the player keeps all 5 levels and no
                // grave is placed.
                assertEquals(5, p.f_36078_);
                assertFalse(Game.level().m_8055_(p.m_20183_()).m_60713_(ModBlocks.GRAVE.get()));
            });
        } finally {
            keep.m_46246_(false, Game.server());
        }
    }
}
