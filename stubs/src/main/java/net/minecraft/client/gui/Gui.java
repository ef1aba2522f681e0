// Stand-in for Minecraft's Gui (plain, not the game's code).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** The in-game HUD. */
public class Gui {
    protected final Minecraft f_92986_;

    public Gui(Minecraft mc) {
        f_92986_ = mc;
    }

    public void m_280421_(GuiGraphics g, float partialTick) { // render
    }
}
