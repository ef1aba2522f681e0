// Stand-in for Mojang's Window (plain, not the game's code).
package com.mojang.blaze3d.platform;

/** A headless window: only its gui-scaled size. */
public class Window {
    public int width = 427, height = 240;

    public int m_85445_() { // guiScaledWidth
        return width;
    }

    public int m_85446_() { // guiScaledHeight
        return height;
    }
}
