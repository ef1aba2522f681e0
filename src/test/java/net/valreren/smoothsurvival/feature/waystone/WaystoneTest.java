/*
 * Exercises waystones through a second logged-in player, direct block clicks, the picker screen
 * read from Game.frame, and buttons pressed by label. twoWaystones builds the shared setup and
 * runs a test body with both registry entries. It then presses key 256 and clears both blocks.
 * Entries are looked up in WaystoneData by position or id, and the checks read back names, levels,
 * positions, chat messages and the rendered frame.
 */
package net.valreren.smoothsurvival.feature.waystone;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.standin.Launcher;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads;
import net.valreren.smoothsurvival.registry.ModItems;
import org.junit.jupiter.api.Test;

class WaystoneTest {

    /**
     * The tick lets the server and client act on the click before the caller checks anything.
     */
    private static void click(BlockPos pos, ServerPlayer p) {
        p.f_8941_.m_7179_(p, p.m_9236_(), p.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
        Game.tick(1);
    }

    /** The placer puts a waystone on the floor at pos; returns its registry entry. */
    private static WaystoneData.Waystone place(ServerPlayer placer, BlockPos pos) {
        placer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.WAYSTONE.get()));
        // The click targets pos.m_7495_() with the UP face, but the entry is then searched for at
        // pos itself, so the waystone must end up at pos.
        click(pos.m_7495_(), placer);
        // Emptying the hand keeps the placer from holding a waystone item during later clicks.
        placer.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // orElseThrow fails the test with NoSuchElementException if no entry has this position.
        return WaystoneData.get(Game.server()).all().stream().filter(w -> w.pos().equals(pos)).findFirst().orElseThrow();
    }

    /**
     * Dev places waystone a at home, Other places b 20 blocks away; Dev walks to b and uses it.
     * A level per 10 blocks makes the trip to a cost 2.
     */
    private static void twoWaystones(Consumer<WaystoneData.Waystone[]> body) {
        ServerPlayer dev = Game.player(), other = Launcher.login("Other");
        BlockPos home = dev.m_20183_().m_7918_(0, 0, 2), far = dev.m_20183_().m_7918_(20, 0, 0);
        Game.with(ServerConfig.WAYSTONE_BLOCKS_PER_LEVEL, 10, () -> {
            WaystoneData.Waystone a = place(dev, home), b = place(other, far);
            Game.server().m_6846_().m_11286_(other);
            assertEquals(dev.m_20148_(), a.owner());
            assertEquals(other.m_20148_(), b.owner());
            // m_6021_ is given b's x centre, y 1 and z + 2.5, which puts Dev beside b before Dev
            // clicks it.
            dev.m_6021_(far.m_123341_() + 0.5, 1, far.m_123343_() + 2.5);
            click(far, dev);
            body.accept(new WaystoneData.Waystone[] {a, b});
        });
        Game.client().pressKey(256);
        Game.level().m_46961_(home, false); // no stale destinations in later lists
        Game.level().m_46961_(far, false);
    }

    private static String frame() {
        return String.join("\n", Game.frame());
    }

    private static void press(String text) {
        AbstractWidget w = (AbstractWidget) Game.client().f_91080_.m_6702_().stream()
                .filter(c -> c instanceof AbstractWidget a && a.m_6035_().getString().contains(text)).findFirst().orElseThrow();
        Game.client().pressMouse(w.m_252754_() + 2, w.m_252907_() + 2, 0);
        Game.client().releaseMouse(w.m_252754_() + 2, w.m_252907_() + 2, 0);
        Game.tick(1);
    }

    @Test
    void discoverTravelRenameAndBreak() {
        ServerPlayer dev = Game.player();
        twoWaystones(w -> {
            assertFalse(w[0].name().isEmpty() || w[1].name().isEmpty());
            assertTrue(Game.messages(dev).contains("Waystone discovered: " + w[1].name()));
            // The picker opened at b lists a, 20 blocks away, at 2 levels.
            assertTrue(frame().contains("2 levels"));
            dev.f_36078_ = 5;
            Game.tick(1);
            click(w[1].pos(), dev);
            press(w[0].name());
            // The 5 levels set before travel, minus the 2 the trip costs, leave 3.
            assertEquals(3, dev.f_36078_);
            // An m_20238_ below 4 from Dev to a's centre places Dev beside a after the jump.
            assertTrue(dev.m_20238_(Vec3.m_82512_(w[0].pos())) < 4);
            click(w[0].pos(), dev); // the owner renames it in the picker
            press("Waystone name");
            // After forty presses of key 259 and the typing, the frame must show "Home" alone in
            // quotes, so the earlier name must be gone.
            for (int i = 0; i < 40; i++) Game.client().pressKey(259);
            "Home".chars().forEach(c -> Game.client().typeChar((char) c));
            Game.client().pressKey(257);
            Game.client().pressKey(256);
            Game.tick(1);
            assertTrue(frame().contains("text3d") && frame().contains("\"Home\""));
            dev.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42385_));
            dev.f_8941_.m_9280_(w[1].pos());
            // Breaking b must remove its registry entry, not just the block.
            assertNull(WaystoneData.get(Game.server()).get(w[1].id()));
            // its loot table: one waystone, from the lower half only
            assertEquals(1, Game.level().m_45976_(ItemEntity.class, new AABB(w[1].pos()).m_82400_(2)).stream()
                    .filter(e -> e.m_32055_().m_150930_(ModItems.WAYSTONE.get())).mapToInt(e -> e.m_32055_().m_41613_()).sum());
            click(w[0].pos(), dev);
            // With b gone, a's picker has no destination left.
            assertTrue(frame().contains("No other waystones"));
        });
    }

    @Test
    void poorStrangerIsRefusedAndCreativeTravelsFree() {
        ServerPlayer dev = Game.player();
        twoWaystones(w -> {
            // These payloads go straight to the server and skip the screen, so the checks fall on
            // the server. Dev does not own b, so the rename must leave b's name unchanged.
            Net.toServer(new Payloads.WaystoneRename(w[1].pos(), "Mine"));
            assertEquals(w[1].name(), WaystoneData.get(Game.server()).get(w[1].id()).name());
            Net.toServer(new Payloads.WaystoneTeleport(w[1].pos(), w[0].id()));
            // Dev's level is never raised in this test and the trip costs 2, so the teleport is
            // refused with this message.
            assertTrue(Game.messages(dev).contains("You need 2 experience levels"));
            dev.m_143403_(GameType.CREATIVE);
            click(w[1].pos(), dev);
            assertTrue(frame().contains("Free"));
            press(w[0].name());
            assertTrue(dev.m_20238_(Vec3.m_82512_(w[0].pos())) < 4);
        });
    }

    @Test
    void waystonesOffOpenNothing() {
        ServerPlayer dev = Game.player();
        BlockPos at = dev.m_20183_().m_7918_(0, 0, 2);
        place(dev, at);
        Game.with(ServerConfig.WAYSTONES, false, () -> click(at, dev));
        // With WAYSTONES off, the click must open no screen, so f_91080_ stays null and only a
        // chat message appears.
        assertNull(Game.client().f_91080_);
        assertTrue(Game.messages(dev).contains("Waystones are disabled on this server"));
        Game.level().m_46961_(at, false);
    }
}
