/*
 * Checks that booting the mod registers its content, that the server-start self-check reports
 * either OK or the label of the check that failed, and that two creative tabs list the mod's items
 * in a fixed order. Each test first calls Game.player() so the launcher is booted and the shared
 * server is running before any registry or tab is read. selfCheck builds a separate server, turns
 * the check on through a system property and captures standard error around the posted start
 * event.
 */
package net.valreren.smoothsurvival;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.standin.Launcher;
import net.valreren.smoothsurvival.feature.veinmine.VeinSearch;
import net.valreren.smoothsurvival.registry.ModBlocks;
import org.junit.jupiter.api.Test;

class LoadTest {

    @Test
    void startRegistersTheModsContent() {
        // Called only for its side effect: the launcher boots and the server starts, so the
        // registries are filled before they are read below.
        Game.player();
        assertEquals(ModBlocks.ELEVATOR.get(), ForgeRegistries.BLOCKS.getValue(SmoothSurvival.id("elevator")));
        assertTrue(ForgeRegistries.ITEMS.containsKey(SmoothSurvival.id("sleeping_bag")));
        assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(SmoothSurvival.id("seat")));
        assertTrue(ForgeRegistries.RECIPE_SERIALIZERS.containsKey(SmoothSurvival.id("backpack_upgrade")));
    }

    /** Starts a server as the launcher does with -Dsmoothsurvival.selfcheck=true; returns what was logged. */
    static String selfCheck() {
        // A fresh server rather than the shared one, so the check's effect on it can be asserted
        // without disturbing the game other tests use.
        MinecraftServer server = new MinecraftServer();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The flag is set and System.err is swapped before the event is posted. The finally block
        // puts both back even if a handler throws, so later tests neither inherit the flag nor
        // lose their error stream.
        System.setProperty("smoothsurvival.selfcheck", "true");
        System.setErr(new PrintStream(log, true));
        try {
            MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        } finally {
            System.setErr(err);
            System.clearProperty("smoothsurvival.selfcheck");
        }
        assertFalse(server.m_130010_());
        return log.toString();
    }

    @Test
    void selfCheckLogsOkOrTheFailedLabelAndStopsTheServer() {
        Game.player();
        assertTrue(selfCheck().contains("[self-check] OK"));
        // The denylist tag's member set is edited in place, so removing spawner should make the
        // check fail with the tag's label. The finally block adds it back so other tests see the
        // full tag.
        Set<ResourceLocation> denied = TagKey.members(VeinSearch.DENYLIST);
        ResourceLocation spawner = new ResourceLocation("spawner");
        denied.remove(spawner);
        try {
            assertTrue(selfCheck().contains("[self-check] FAILED: [tag vein_mining_denylist]"));
        } finally {
            denied.add(spawner);
        }
    }

    static List<String> tab(ResourceKey<?> key) {
        // Turns each stack in the tab into its item's registry name, keeping tab order, so the
        // assertions compare plain strings.
        return Launcher.boot().tabs().get(key).stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString()).toList();
    }

    @Test
    void creativeTabsGetTheModsItemsInOrder() {
        Game.player();
        assertEquals(List.of("smoothsurvival:elevator", "smoothsurvival:waystone", "smoothsurvival:mega_torch"),
                tab(CreativeModeTabs.f_256791_));
        assertEquals(List.of("smoothsurvival:explorer_compass", "smoothsurvival:leather_backpack", "smoothsurvival:iron_backpack",
                "smoothsurvival:gold_backpack", "smoothsurvival:diamond_backpack", "smoothsurvival:sleeping_bag"),
                tab(CreativeModeTabs.f_256869_));
    }
}
