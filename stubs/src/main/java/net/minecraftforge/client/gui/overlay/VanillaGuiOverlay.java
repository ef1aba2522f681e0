// Stand-in for Forge's VanillaGuiOverlay (plain, not the game's code).
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/** The game's own HUD layers, in draw order; ForgeGui draws them. */
public enum VanillaGuiOverlay {
    HOTBAR(ForgeGui::hotbar),
    CROSSHAIR(ForgeGui::crosshair),
    PLAYER_HEALTH(ForgeGui::health),
    FOOD_LEVEL(ForgeGui::food),
    ITEM_NAME((gui, g, pt, w, h) -> {}),
    DEBUG_TEXT(ForgeGui::debug),
    RECORD_OVERLAY(ForgeGui::actionBar),
    CHAT_PANEL(ForgeGui::chat);

    private final NamedGuiOverlay type;

    VanillaGuiOverlay(IGuiOverlay overlay) {
        type = new NamedGuiOverlay(new ResourceLocation("minecraft", name().toLowerCase(java.util.Locale.ROOT)), overlay);
    }

    public ResourceLocation id() {
        return type.id();
    }

    public NamedGuiOverlay type() {
        return type;
    }
}
