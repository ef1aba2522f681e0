/*
 * Places a torch at the player's feet and toggles the light overlay with F7. It checks that the
 * first dark block east is marked while nearer lit blocks and the torch's own block are not, and
 * that a second F7 removes every marker.
 */
package net.valreren.smoothsurvival.client.view;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.valreren.smoothsurvival.Game;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LightOverlayTest {
    static void pressF7() {
        Game.client().pressKey(GLFW.GLFW_KEY_F7);
        Game.client().releaseKey(GLFW.GLFW_KEY_F7);
        Game.tick(1);
    }

    @Test
    void f7MarksDarkSpots() {
        ServerPlayer p = Game.player();
        Game.level().m_46597_(p.m_20183_(), Blocks.f_50081_.m_49966_());
        pressF7();
        String f = String.join("\n", Game.frame());
        pressF7();
        // a torch (light 14) at the feet: 13 blocks east still has light 1, 14 blocks east is dark
        assertTrue(f.contains("visible 13.70,-1.60,-0.30 14.30,-1.60,0.30 #E5FF3F3F"));
        assertTrue(!f.contains("visible 12.70,-1.60,-0.30") && !f.contains("visible -0.30,-1.60,-0.30"));
        // Frame drawn after the second F7: no marker remains.
        assertTrue(!String.join("\n", Game.frame()).contains("visible"));
    }
}
