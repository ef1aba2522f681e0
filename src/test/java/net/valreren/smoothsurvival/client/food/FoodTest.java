/*
 * Checks two additions to the food bar on the client HUD: a translucent underlay showing
 * exhaustion, and a pulsing preview of what the held bread would restore.
 */
package net.valreren.smoothsurvival.client.food;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.valreren.smoothsurvival.Game;
import org.junit.jupiter.api.Test;

class FoodTest {
    static String frame() {
        return String.join("\n", Game.frame());
    }

    @Test
    void exhaustionPacketDrawsTheUnderlay() {
        ServerPlayer p = Game.player();
        // The field is zeroed before adding 2 so the value is known. One tick lets it reach the
        // client before the frame is drawn.
        p.m_36324_().f_38698_ = 0;
        p.m_36399_(2);
        Game.tick(1);
        // half of the 81 px row, right-pinned at the row's right edge
        assertTrue(frame().contains("fill 263,201 304,210 #50FFFFFF"), frame());
    }

    @Test
    void breadInHandPreviewsWhatItRestores() {
        ServerPlayer p = Game.player();
        // 14 points fill seven cells before the bread is counted.
        p.m_36324_().f_38696_ = 14;
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42406_));
        // 14 + 5 = 19: cells 7 and 8 full, cell 9 half, drawn pulsing
        assertTrue(frame().matches("(?s).*blit 239,201 9x9 \\S+icons.png 52,27 tint [^\n]*\nblit 231,201 9x9 \\S+icons.png 52,27 tint [^\n]*\n"
                + "blit 223,201 9x9 \\S+icons.png 61,27 tint .*"), frame());
    }
}
