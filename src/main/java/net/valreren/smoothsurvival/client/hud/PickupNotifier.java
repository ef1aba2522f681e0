/*
 * Keeps a newest-first list of pickup notices, capped at MAX_LINES. onPickup merges a stack into a
 * matching line or adds a new one, render draws the lines and drops the expired ones each frame,
 * and logout clears the list. A line stays in place for SHOW_MS after its last update and then
 * slides off to the right over SLIDE_MS. onPickup forwards every stack to ItemHighlighter.markNew
 * before checking its own toggle.
 */
package net.valreren.smoothsurvival.client.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ClientConfig;

/**
 * A little stack of "+3 Iron Ingot"-style notices in the bottom-right corner
 * that lingers and then slides away. Pickups of the same item while its line
 * is still shown merge into that line.
 */
public final class PickupNotifier {

    private PickupNotifier() {
    }

    private static final long SHOW_MS = 4000;
    private static final long SLIDE_MS = 350;
    private static final int MAX_LINES = 6;
    private static final int MARGIN = 6;
    private static final int PAD = 4;
    private static final int LINE_HEIGHT = 20;

    /**
     * Holds the m_255036_(1) copy used for both matching and the icon, the accumulated count, and
     * the time of the last update from Util.m_137550_.
     */
    private static final class Line {
        final ItemStack item;
        int count;
        long updated;

        Line(ItemStack item, int count, long updated) {
            this.item = item;
            this.count = count;
            this.updated = updated;
        }
    }

    private static final List<Line> LINES = new ArrayList<>();

    public static void onPickup(ItemStack stack) {
        ItemHighlighter.markNew(stack);
        if (!ClientConfig.on(ClientConfig.PICKUP_NOTIFICATIONS)) return;

        long now = Util.m_137550_();
        for (Line line : LINES) {
            // A pickup that matches an existing line adds its m_41613_ count and resets the line's
            // timer, so its slide-out restarts.
            if (ItemStack.m_150942_(line.item, stack)) {
                line.count += stack.m_41613_();
                line.updated = now;
                // freshest on top
                LINES.remove(line);
                LINES.add(0, line);
                return;
            }
        }
        // A new line goes on top. The loop below it then drops the oldest lines beyond MAX_LINES.
        LINES.add(0, new Line(stack.m_255036_(1), stack.m_41613_(), now));
        while (LINES.size() > MAX_LINES) LINES.remove(LINES.size() - 1);
    }

    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        LINES.clear();
    }

    public static void render(GuiGraphics g, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        if (LINES.isEmpty() || mc.f_91066_.f_92062_) return;
        long now = Util.m_137550_();
        // A line is removed once it is more than 4350 ms old (SHOW_MS + SLIDE_MS).
        LINES.removeIf(line -> now - line.updated > SHOW_MS + SLIDE_MS);

        // The newest line sits at the bottom. Each later (older) line is drawn LINE_HEIGHT higher.
        int y = g.m_280206_() - MARGIN - LINE_HEIGHT;
        for (Line line : LINES) {
            Component text = Component.m_237113_("+" + line.count + " ").m_7220_(line.item.m_41786_());
            int width = PAD + 16 + 4 + mc.f_91062_.m_92852_(text) + PAD;

            long age = now - line.updated;
            // t stays at 0 for the first 4000 ms and then rises linearly to 1. An age of 4175
            // gives t = 0.5.
            float t = age <= SHOW_MS ? 0 : Mth.m_14036_((age - SHOW_MS) / (float) SLIDE_MS, 0.0F, 1.0F);
            // Sliding by width + MARGIN moves the box's left edge to exactly the screen width at t
            // = 1, so the box is fully off screen.
            int slide = Math.round((width + MARGIN) * t);

            int x = g.m_280182_() - MARGIN - width + slide;
            // The box is LINE_HEIGHT - 2 px tall, which leaves a 2 px gap between stacked notices.
            g.m_280509_(x, y, x + width, y + LINE_HEIGHT - 2, 0x90101418);
            g.m_280637_(x, y, width, LINE_HEIGHT - 2, 0x30FFFFFF);
            g.m_280480_(line.item, x + PAD, y + 1);
            g.m_280614_(mc.f_91062_, text, x + PAD + 16 + 4, y + 5, 0xF0F0F0, true);
            y -= LINE_HEIGHT;
        }
    }
}
