/*
 * Checks that switching an option off in a config file on disk, then reloading its spec, disables
 * the feature in the running game: vein mining on the server, the coordinates line on the client
 * HUD. Each test first shows the feature working at its default, then edits the file through
 * editedOff and asserts inside its body. editedOff restores the file's text and reloads it
 * afterwards, so later tests see the defaults again.
 */
package net.valreren.smoothsurvival;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.standin.Launcher;
import net.valreren.smoothsurvival.config.ClientConfig;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads.VeinKey;
import org.junit.jupiter.api.Test;

class ConfigTest {

    /** The first start wrote the option with its comment and default; the body runs after the file says false and is reloaded. */
    static void editedOff(String file, ForgeConfigSpec spec, String comment, String key, Runnable body) throws IOException {
        Path path = Launcher.runDir().resolve(file);
        // The value is matched together with its comment and default line, so only this option is
        // swapped; the assert prints the whole file when it was not written that way.
        String text = Files.readString(path), entry = "# " + comment + "\n\t# Default: true\n\t" + key + " = ";
        assertTrue(text.contains(entry + "true"), text);
        Files.writeString(path, text.replace(entry + "true", entry + "false"));
        spec.load(path);
        try {
            body.run();
        } finally {
            // Restoring in finally keeps a failed assertion in the body from leaving the option
            // off for the tests that follow.
            Files.writeString(path, text);
            spec.load(path);
        }
    }

    /** Two iron ores stacked before the player; the key held, the lower one broken: how many went. */
    static int veinBroken(ServerPlayer p) {
        BlockPos o = p.m_20183_().m_7918_(0, 1, 2);
        Game.level().m_46597_(o, Blocks.f_49996_.m_49966_());
        Game.level().m_46597_(o.m_7494_(), Blocks.f_49996_.m_49966_());
        Net.toServer(new VeinKey(true, 0));
        p.f_8941_.m_9280_(o);
        Game.tick(2);
        // Releasing the key stops the held state from carrying into the next call.
        Net.toServer(new VeinKey(false, 0));
        // The upper ore is air only if breaking the lower one took it as well, which counts as 2.
        return Game.level().m_46859_(o.m_7494_()) ? 2 : 1;
    }

    @Test
    void serverFileOptionTurnsVeinMiningOff() throws IOException {
        ServerPlayer p = Game.player();
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42385_));
        assertEquals(2, veinBroken(p));
        editedOff("serverconfig/smoothsurvival-server.toml", ServerConfig.SPEC, "Enable vein mining.", "veinMining", () -> {
            assertFalse(ServerConfig.VEIN_MINING.get());
            assertEquals(1, veinBroken(p));
        });
    }

    static boolean coordsShown() {
        // A one-element array, because the lambda cannot assign a local variable.
        boolean[] shown = new boolean[1];
        Game.with(ClientConfig.INFO_HUD, true, () -> shown[0] = String.join("\n", Game.frame()).contains("XYZ:"));
        return shown[0];
    }

    @Test
    void clientFileOptionHidesTheHudCoordinates() throws IOException {
        Game.player();
        assertTrue(coordsShown());
        editedOff("config/smoothsurvival-client.toml", ClientConfig.SPEC, "Show coordinates and facing.", "showCoordinates",
                () -> assertFalse(coordsShown()));
    }
}
