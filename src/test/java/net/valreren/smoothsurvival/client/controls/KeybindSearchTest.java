/*
 * Opens the vanilla key-binds screen, clicks into its edit box and types "backpack". It then
 * checks that the list shrank to two entries and that Open Backpack is drawn.
 */
package net.valreren.smoothsurvival.client.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.controls.KeyBindsScreen;
import net.valreren.smoothsurvival.Game;
import org.junit.jupiter.api.Test;

class KeybindSearchTest {

    @Test
    void searchBoxFiltersTheKeyList() {
        Game.player();
        Minecraft mc = Game.client();
        KeyBindsScreen screen = new KeyBindsScreen(null, mc.f_91066_);
        mc.m_91152_(screen);
        // Size before filtering; the later all > 2 check confirms the search really removed
        // entries.
        int all = screen.f_193977_.m_6702_().size();
        // Clicks two pixels inside each EditBox among the screen's children so it has focus before
        // the characters are typed.
        for (GuiEventListener l : screen.m_6702_()) {
            if (l instanceof EditBox box) mc.pressMouse(box.m_252754_() + 2, box.m_252907_() + 2, 0);
        }
        "backpack".chars().forEach(c -> mc.typeChar((char) c));
        // The frame is captured before the screen is closed, while the filtered list is still
        // drawn.
        String frame = String.join("\n", Game.frame());
        mc.m_91152_(null);
        assertTrue(all > 2);
        assertEquals(2, screen.f_193977_.m_6702_().size());
        assertTrue(frame.contains("\"Open Backpack\""));
    }
}
