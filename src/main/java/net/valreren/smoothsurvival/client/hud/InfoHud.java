/*
 * Builds a list of status lines from the player and level, each behind its own config toggle, and
 * draws them in a translucent panel in the configured corner. onClientTick flips and saves the
 * INFO_HUD setting, and render reads that setting every frame before calling lines. render also
 * checks that the player and level are non-null before calling lines, which relies on both. The
 * panel's size comes from the widest line and the line count.
 */
package net.valreren.smoothsurvival.client.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LightLayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.client.Keys;
import net.valreren.smoothsurvival.config.ClientConfig;

/**
 * The opt-in debug overlay — coordinates, the facing (compass direction), the
 * biome, the time of day, the light level and the FPS — in the corner of your
 * choosing. It stays out of the way until you ask for it: the rebindable key or
 * the toggle in the mod options.
 */
public final class InfoHud {

    /**
     * PAD_X and PAD_Y are the inner padding of the panel, MARGIN is its distance from the screen
     * edges, and LINE is the vertical step between text rows.
     */
    private static final int PAD_X = 6;
    private static final int PAD_Y = 5;
    private static final int MARGIN = 5;
    private static final int LINE = 11;

    private InfoHud() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Loops until m_90859_ returns false, flipping the setting on each pass, so an even number
        // of passes in one tick leaves it unchanged.
        while (Keys.INFO_HUD.m_90859_()) {
            // When the spec is not loaded, the loop still runs to its end but nothing is toggled
            // or saved.
            if (ClientConfig.SPEC.isLoaded()) {
                ClientConfig.INFO_HUD.set(!ClientConfig.INFO_HUD.get());
                ClientConfig.INFO_HUD.save();
            }
        }
    }

    /**
     * Requires mc.f_91074_ and mc.f_91073_ to be non-null. Lines come out in a fixed order
     * (coordinates, biome, time, light, FPS), and any that are switched off are skipped.
     */
    public static List<Component> lines(Minecraft mc) {
        List<Component> lines = new ArrayList<>();
        BlockPos pos = mc.f_91074_.m_20183_();

        if (ClientConfig.on(ClientConfig.INFO_COORDS)) {
            Direction facing = mc.f_91074_.m_6350_();
            // The facing translation key is the fixed prefix followed by the value of m_122433_
            // for the direction.
            String label = "hud.smoothsurvival.facing." + facing.m_122433_();
            lines.add(Component.m_237110_("hud.smoothsurvival.coords",
                    pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), Component.m_237115_(label)));
        }

        if (ClientConfig.on(ClientConfig.INFO_BIOME)) {
            // If the biome holder yields no key, the line shows a literal "?" instead of a
            // translated name.
            Component biome = mc.f_91073_.m_204166_(pos).m_203543_()
                    .map(key -> Component.m_237115_(Util.m_137492_("biome", key.m_135782_())))
                    .orElse(Component.m_237113_("?"));
            lines.add(Component.m_237110_("hud.smoothsurvival.biome", biome));
        }

        if (ClientConfig.on(ClientConfig.INFO_TIME)) {
            long dayTime = mc.f_91073_.m_46468_();
            // Days are counted from 1: a dayTime of 30000 gives 30000 / 24000 + 1 = 2.
            long day = dayTime / 24000L + 1;
            long clock = (dayTime + 6000L) % 24000L; // day time 0 = 6:00 (sunrise)
            // Each 1000 ticks is one hour, and minutes scale the remainder by 60/1000. A clock of
            // 12500 gives 12 and 500 * 60 / 1000 = 30, so the text is "12:30".
            String time = String.format(Locale.ROOT, "%02d:%02d", clock / 1000, (clock % 1000) * 60 / 1000);
            lines.add(Component.m_237110_("hud.smoothsurvival.time", day, time));
        }

        if (ClientConfig.on(ClientConfig.INFO_LIGHT)) {
            // A light value of 0 is drawn in red to stand out, and any other value is drawn in
            // white.
            int light = mc.f_91073_.m_45517_(LightLayer.BLOCK, pos);
            lines.add(Component.m_237110_("hud.smoothsurvival.light",
                    Component.m_237113_(String.valueOf(light))
                            .m_130940_(light == 0 ? ChatFormatting.RED : ChatFormatting.WHITE)));
        }

        if (ClientConfig.on(ClientConfig.INFO_FPS)) {
            lines.add(Component.m_237110_("hud.smoothsurvival.fps", mc.m_260875_()));
        }

        return lines;
    }

    public static void render(GuiGraphics g, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.f_92062_ || mc.f_91074_ == null || mc.f_91073_ == null
                || !ClientConfig.on(ClientConfig.INFO_HUD) || mc.f_91066_.f_92063_) return;

        List<Component> lines = lines(mc);
        if (lines.isEmpty()) return;

        int width = 0;
        for (Component line : lines) width = Math.max(width, mc.f_91062_.m_92852_(line));
        // The panel width is the widest line plus padding on both sides.
        width += PAD_X * 2;
        // The -2 trims the spacing after the last row. Three lines give 3 * 11 - 2 + 10 = 41 px.
        int height = lines.size() * LINE - 2 + PAD_Y * 2;

        // Falls back to TOP_LEFT while the config spec is not loaded.
        ClientConfig.Corner corner = ClientConfig.SPEC.isLoaded()
                ? ClientConfig.INFO_CORNER.get() : ClientConfig.Corner.TOP_LEFT;
        int x = switch (corner) {
            case TOP_LEFT, BOTTOM_LEFT -> MARGIN;
            // On the right side, the panel's right edge sits MARGIN from the screen edge. For
            // example, a width of 100 on a 480 px screen gives x = 375.
            case TOP_RIGHT, BOTTOM_RIGHT -> g.m_280182_() - width - MARGIN;
        };
        int y = switch (corner) {
            case TOP_LEFT, TOP_RIGHT -> MARGIN;
            // bottom-left sits 44 pixels up instead of at the margin
            case BOTTOM_LEFT, BOTTOM_RIGHT -> g.m_280206_() - height - (corner == ClientConfig.Corner.BOTTOM_LEFT ? 44 : MARGIN);
        };

        // Draws the translucent fill first and then the outline over the same rectangle.
        g.m_280509_(x, y, x + width, y + height, 0x80101418);
        g.m_280637_(x, y, width, height, 0x40FF_FFFF);

        for (int i = 0; i < lines.size(); i++) {
            g.m_280614_(mc.f_91062_, lines.get(i), x + PAD_X, y + PAD_Y + i * LINE, 0xE8E8E8, true);
        }
    }
}
