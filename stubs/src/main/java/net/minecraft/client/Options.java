// Stand-in for Minecraft's Options (plain, not the game's code).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    public boolean f_92062_; // hideGui
    public boolean f_92063_; // renderDebug
    /**
     * In this stub these are plain fields, where the game holds field of view, text background
     * opacity and chat-only background as option instances read through accessors.
     */
    public double fov = 70, textBackgroundOpacity = 0.5;
    public boolean backgroundForChatOnly = true;
    public final KeyMapping f_92085_ = new KeyMapping("key.forward", 87, "key.categories.movement");
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, "key.categories.movement");
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", 340, "key.categories.movement");
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", 69, "key.categories.inventory");
    public final KeyMapping f_92095_ = new KeyMapping("key.use", net.minecraftforge.client.settings.KeyConflictContext.UNIVERSAL,
            InputConstants.Type.MOUSE, 1, "key.categories.gameplay");
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", net.minecraftforge.client.settings.KeyConflictContext.UNIVERSAL,
            InputConstants.Type.MOUSE, 0, "key.categories.gameplay");
    /** Every mapping shown in Controls, the mod's own added by RegisterKeyMappingsEvent. */
    public KeyMapping[] f_92059_ = {f_92096_, f_92095_, f_92085_, f_92089_, f_92090_, f_92092_};

    public float m_92141_(float fallback) { // getBackgroundOpacity
        return backgroundForChatOnly ? fallback : (float) textBackgroundOpacity;
    }
}
