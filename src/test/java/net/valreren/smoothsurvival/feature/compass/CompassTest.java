/*
 * Tests the explorer compass: using it opens a picker, and choosing an entry and pressing Find
 * runs a search. The target it stores on the stack feeds the chat message, tooltip, HUD line and
 * needle angle. find drives the picker as a user would, finding the entry's row in the drawn frame
 * and clicking at its coordinates. Server options are changed only inside Game.with, so they are
 * restored afterwards.
 */
package net.valreren.smoothsurvival.feature.compass;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.registry.ModItems;
import org.junit.jupiter.api.Test;

class CompassTest {

    private static String frame() {
        return String.join("\n", Game.frame());
    }

    private static void click(double x, double y) {
        Game.client().pressMouse(x, y, 0);
        Game.client().releaseMouse(x, y, 0);
    }

    private static void press(String text) {
        // Clicks two pixels inside the first widget whose message equals text; throws if no widget
        // matches.
        AbstractWidget w = (AbstractWidget) Game.client().f_91080_.m_6702_().stream()
                .filter(c -> c instanceof AbstractWidget a && a.m_6035_().getString().equals(text)).findFirst().orElseThrow();
        click(w.m_252754_() + 2, w.m_252907_() + 2);
    }

    /** Uses the compass, picks the named entry in the picker (on the structures tab if asked) and waits. */
    private static ServerPlayer find(boolean structure, String name) {
        ServerPlayer p = Game.player();
        if (structure) p.m_6021_(64.5, 1, 0.5); // villages stand at 100,64,600 and -1436,64,-300
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.EXPLORER_COMPASS.get()));
        p.f_8941_.m_6261_(p, p.m_9236_(), p.m_21205_(), InteractionHand.MAIN_HAND);
        Game.tick(1);
        if (structure) press("Structures");
        // Each row ends with the quoted name, and its second space-separated field is the x,y
        // where it was drawn, used as the click point.
        String row = Game.frame().stream().filter(l -> l.endsWith("\"" + name + "\"")).findFirst().orElseThrow();
        String[] at = row.split(" ")[1].split(",");
        click(Integer.parseInt(at[0]) + 1, Integer.parseInt(at[1]) + 1);
        press("Find");
        // Fifty ticks give the search time to finish before its results are read.
        Game.tick(50);
        return p;
    }

    @Test
    void biomeSearchStoresTheTargetForTooltipHudAndNeedle() {
        ServerPlayer p = find(false, "Desert");
        ItemStack compass = p.m_21205_();
        // the ring scan meets the desert band (x 512..767) first at the corner 448 east, 448 north
        assertTrue(Game.messages(p).contains("Found Desert about 633 blocks away"));
        assertEquals("Desert", CompassTarget.get(compass).label());
        String tip = compass.m_41651_(p, TooltipFlag.f_256752_).toString();
        assertTrue(tip.contains("Target: Desert") && tip.contains("633 blocks away"));
        assertTrue(frame().contains("\"Desert   \u2199 633 m\""));
        float angle = 0;
        // Sixty ticks let the client-side needle settle; only the last sampled angle is checked.
        for (int i = 0; i < 60; i++) {
            Game.tick(1);
            angle = ItemProperties.m_117829_(compass, new ResourceLocation("angle"))
                    .m_141951_(compass, Game.client().f_91073_, Game.client().f_91074_, 0);
        }
        assertEquals(0.625, angle, 0.02); // facing south, the target lies behind on the left
    }

    @Test
    void structureSearchFindsTheNearestAndAnAbsentBiomeIsNotFound() {
        ServerPlayer p = find(true, "Village Plains");
        // Seen from 64.5,0.5, the village at 100,64,600 is about 601 blocks away and the one at
        // -1436,64,-300 about 1530, so the first wins.
        assertEquals(new BlockPos(100, 64, 600), CompassTarget.get(p.m_21205_()).pos().m_122646_());
        // With a 256 radius the taiga search finds nothing and reports failure.
        Game.with(ServerConfig.COMPASS_RADIUS, 256, () -> find(false, "Taiga"));
        assertTrue(Game.messages(p).contains("Could not find Taiga nearby"));
    }

    @Test
    void compassOffOpensNothing() {
        ServerPlayer p = Game.player();
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.EXPLORER_COMPASS.get()));
        // Only the use call runs with the compass disabled; the tick and the checks run after the
        // option is back.
        Game.with(ServerConfig.EXPLORER_COMPASS, false, () -> p.f_8941_.m_6261_(p, p.m_9236_(), p.m_21205_(), InteractionHand.MAIN_HAND));
        Game.tick(1);
        assertNull(Game.client().f_91080_);
        assertTrue(Game.messages(p).contains("The Explorer's Compass is disabled on this server"));
    }
}
