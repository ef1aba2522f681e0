// Stand-in for Minecraft's Input (plain, not the game's code).
package net.minecraft.client.player;

import net.minecraft.client.Options;

/** Movement intent read from the key mappings each tick. */
public class Input {
    public float f_108567_; // forwardImpulse
    public boolean f_108572_, f_108573_; // jumping, shiftKeyDown

    public void tick(Options options) {
        f_108567_ = options.f_92085_.m_90857_() ? 1 : 0;
        f_108572_ = options.f_92089_.m_90857_();
        f_108573_ = options.f_92090_.m_90857_();
    }
}
