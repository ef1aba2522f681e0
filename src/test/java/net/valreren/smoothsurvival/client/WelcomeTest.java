/*
 * Checks that, with the welcome option on, the first client login draws the welcome line and the
 * zoom hint, and that logging the same player in again draws no welcome text. Game.with puts the
 * option back afterwards.
 */
package net.valreren.smoothsurvival.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.valreren.smoothsurvival.Game;
import net.valreren.smoothsurvival.config.ClientConfig;
import org.junit.jupiter.api.Test;

class WelcomeTest {
    @Test
    void welcomeShowsOnlyOnFirstJoin() {
        ServerPlayer p = Game.player();
        Minecraft mc = Game.client();
        Game.with(ClientConfig.WELCOME, true, () -> {
            mc.login(p);
            String chat = String.join("\n", Game.frame());
            assertTrue(chat.contains("\"Welcome to Smooth Survival!\"") && chat.contains("\"Hold Z to zoom, scroll to adjust\""));
            // Second login of the same player: the new frame must hold no welcome text at all.
            mc.login(p);
            assertFalse(String.join("\n", Game.frame()).contains("Welcome"));
        });
    }
}
