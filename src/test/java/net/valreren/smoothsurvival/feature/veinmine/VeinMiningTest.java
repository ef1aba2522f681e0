/*
 * Drives vein mining end to end through Game. A test puts a tool in the player's main hand, builds
 * blocks with set, holds left Alt through key, breaks one block with m_9280_ and reads the world
 * back with at. vein and broken share the ORES table, so broken checks exactly the six places that
 * vein filled. Tests that press the key or scroll undo it in a finally block, because that client
 * input lives in Game and would otherwise carry into later tests.
 */
package net.valreren.smoothsurvival.feature.veinmine;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.config.ClientConfig;
import net.valreren.smoothsurvival.config.ServerConfig;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class VeinMiningTest {
    /**
     * Each pair is an x step and a y value. Consecutive pairs differ by one in both, so each ore
     * touches the next only across a diagonal.
     */
    static final int[][] ORES = {{0, 2}, {1, 3}, {2, 4}, {3, 3}, {4, 2}, {5, 3}};
    static final Block IRON = Blocks.f_49996_, STONE = Blocks.f_50069_, AIR = Blocks.f_50016_;

    static ServerPlayer player(Item tool) {
        ServerPlayer p = Game.player();
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(tool));
        return p;
    }

    static void set(BlockPos p, Block b) {
        Game.level().m_46597_(p, b.m_49966_());
    }

    static Block at(BlockPos p) {
        return Game.level().m_8055_(p).m_60734_();
    }

    static void key(boolean down) {
        if (down) Game.client().pressKey(GLFW.GLFW_KEY_LEFT_ALT);
        else Game.client().releaseKey(GLFW.GLFW_KEY_LEFT_ALT);
        Game.tick(1);
    }

    /** Six diagonally linked iron ores (one deepslate) in front of the eyes, a stone below the first, a lone ore apart. */
    static BlockPos vein(BlockPos b) {
        // The pair {2, 4} lands at b + (2, 3, 2) and gets f_152468_ in place of IRON. The
        // six-block count still expects it broken, so the vein must span both block types.
        for (int[] o : ORES) set(b.m_7918_(o[0], o[1] - 1, 2), o[0] == 2 ? Blocks.f_152468_ : IRON);
        set(b.m_7918_(0, 0, 2), STONE);
        set(b.m_7918_(8, 1, 2), IRON);
        // The returned origin is the first ore, b + (0, 1, 2).
        return b.m_7918_(0, 1, 2);
    }

    static int broken(ServerPlayer p, BlockPos origin) {
        p.f_8941_.m_9280_(origin);
        Game.tick(2);
        int n = 0;
        // origin + (o[0], o[1] - 2, 0) equals b + (o[0], o[1] - 1, 2), the spot that vein filled.
        // {0, 2} gives origin itself, so a plain one-block break counts 1.
        for (int[] o : ORES) if (at(origin.m_7918_(o[0], o[1] - 2, 0)) == AIR) n++;
        return n;
    }

    @Test
    void veinKeyBreaksTheConnectedOresAndGathersTheirDrops() {
        ServerPlayer p = player(Items.f_42385_);
        BlockPos b = p.m_20183_(), origin = vein(b);
        key(true);
        try {
            assertEquals(6, broken(p, origin));
            assertEquals(IRON, at(b.m_7918_(8, 1, 2)));
            assertEquals(STONE, at(b.m_7918_(0, 0, 2)));
            // Only drops inside the box built from origin are summed, yet six are expected, one
            // per ore, even though the ores reach five blocks along x.
            int raw = Game.level().m_6443_(ItemEntity.class, new AABB(origin).m_82400_(1), e -> true).stream()
                    .mapToInt(e -> e.m_32055_().m_150930_(Items.f_151050_) ? e.m_32055_().m_41613_() : 0).sum();
            assertEquals(6, raw);
        } finally {
            key(false);
        }
    }

    @Test
    void noVeinWithoutTheRightToolOrWithVeinMiningOff() {
        ServerPlayer p = player(Items.f_42427_);
        BlockPos d = p.m_20183_().m_7918_(0, 1, 2);
        set(d, Blocks.f_50089_);
        set(d.m_7494_(), Blocks.f_50089_);
        key(true);
        try {
            p.f_8941_.m_9280_(d);
            Game.tick(2);
            // With tool f_42427_ the held key must not spread past d, so d.m_7494_() keeps its
            // block.
            assertEquals(Blocks.f_50089_, at(d.m_7494_()));
            p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42385_));
            BlockPos origin = vein(p.m_20183_().m_7918_(0, 0, 3));
            // Here the tool matches and the key is down, so only the VEIN_MINING setting can
            // explain a count of 1 (origin alone).
            Game.with(ServerConfig.VEIN_MINING, false, () -> assertEquals(1, broken(p, origin)));
        } finally {
            key(false);
        }
    }

    @Test
    void veinStopsBeforeTheToolBreaksAndWhenStarving() {
        ServerPlayer p = player(Items.f_42385_);
        p.m_21205_().m_41721_(247);
        BlockPos b = p.m_20183_();
        key(true);
        try {
            assertEquals(2, broken(p, vein(b)));
            // Starting from 247, each of two ores adds one: 247 + 2 = 249. The vein must stop
            // there rather than take all six.
            assertEquals(249, p.m_21205_().m_41773_());
            p.m_21205_().m_41721_(0);
            // Damage is reset first, so that only the food value of 0 can stop this second vein,
            // which must break just its origin.
            p.m_36324_().f_38696_ = 0;
            assertEquals(1, broken(p, vein(b.m_7918_(0, 0, 3))));
            assertTrue(Game.messages(p).contains("about to break") && Game.messages(p).contains("too hungry"));
        } finally {
            // The food value is restored on the shared player before the key is released, whatever
            // the asserts did.
            p.m_36324_().f_38696_ = 20;
            key(false);
        }
    }

    @Test
    void scrolledTunnelShapeDigsTheFaceColumn() {
        ServerPlayer p = player(Items.f_42385_);
        BlockPos b = p.m_20183_();
        for (BlockPos q : BlockPos.m_121940_(b.m_7918_(-1, 0, 2), b.m_7918_(1, 2, 4))) set(q, STONE);
        key(true);
        try {
            // A scroll of -1 with the key down picks the shape the frame test shows as "3x3
            // Tunnel". The tick lets it take effect before the break.
            Game.client().scrollMouse(-1);
            Game.tick(1);
            p.f_8941_.m_9280_(b.m_7918_(0, 1, 2));
            Game.tick(2);
            for (BlockPos q : BlockPos.m_121940_(b.m_7918_(-1, 0, 2), b.m_7918_(1, 2, 4))) assertEquals(AIR, at(q), q.toString());
            // This spot lies one y below the filled box and was not set by the test, so it shows
            // the dig stops at the box.
            assertEquals(STONE, at(b.m_7918_(0, -1, 3)));
        } finally {
            Game.client().scrollMouse(1);
            key(false);
        }
    }

    @Test
    void axeFellsANaturalTreeButNotALogWall() {
        ServerPlayer p = player(Items.f_42386_);
        BlockPos b = p.m_20183_().m_7918_(0, 0, 2);
        for (int y = 0; y < 4; y++) {
            set(b.m_6630_(y), Blocks.f_49999_);
            set(b.m_7918_(4, y, 0), Blocks.f_49999_);
        }
        set(b.m_7918_(0, 4, 0), Blocks.f_50050_);
        // No vein key is pressed in this test, so the felling must come from the axe alone. The
        // only difference between the two columns is the f_50050_ block on top of the first.
        p.f_8941_.m_9280_(b);
        p.f_8941_.m_9280_(b.m_7918_(4, 0, 0));
        Game.tick(2);
        for (int y = 1; y < 4; y++) {
            assertEquals(AIR, at(b.m_6630_(y)));
            assertEquals(Blocks.f_49999_, at(b.m_7918_(4, y, 0)));
        }
    }

    static String frame() {
        return String.join("\n", Game.frame());
    }

    @Test
    void clientPreviewsTheVeinAndItsCountWhileTheKeyIsHeldOrToggled() {
        ServerPlayer p = player(Items.f_42385_);
        vein(p.m_20183_());
        key(true);
        try {
            assertTrue(frame().contains("\"×6\""));
            assertTrue(frame().contains("smoothsurvival_outline_visible"));
            Game.client().scrollMouse(-1);
            Game.tick(1);
            assertTrue(frame().contains("3x3 Tunnel  ×"));
        } finally {
            Game.client().scrollMouse(1);
            key(false);
        }
        // After the release and the scroll reset, the count label must be gone from the frame.
        assertFalse(frame().contains("×"));
        Game.with(ClientConfig.VEIN_TOGGLE, true, () -> {
            key(true);
            key(false);
            // With VEIN_TOGGLE on, one press and release must leave the mode held and the preview
            // showing.
            assertTrue(VeinMiner.isHolding(p) && frame().contains("\"×6\""));
            // A second press and release turns the mode off while the toggle setting is still in
            // force. The check for that follows the with block.
            key(true);
            key(false);
        });
        assertFalse(VeinMiner.isHolding(p));
    }
}
