package net.valreren.smoothsurvival.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/** Drawing helpers shared by client features. */
public final class Sprites {

    private Sprites() {}

    /** Converts a GUI-sprite id into its backing texture path. */
    public static ResourceLocation texture(ResourceLocation sprite) {
        // The namespace is kept and the path is wrapped, e.g. smoothsurvival:hud/slot becomes
        // smoothsurvival:textures/gui/sprites/hud/slot.png.
        return new ResourceLocation(sprite.m_135827_(), "textures/gui/sprites/" + sprite.m_135815_() + ".png");
    }

    /** Blits a GUI sprite (assumes the backing PNG is the drawn size). */
    public static void blit(GuiGraphics graphics, ResourceLocation sprite, int x, int y, int width, int height) {
        // The drawn size doubles as the texture size and the source starts at 0,0, so a PNG of any
        // other size will not map one-to-one.
        graphics.m_280163_(texture(sprite), x, y, 0, 0, width, height, width, height);
    }
}
