/*
 * Keeps a smoothed magnification in static fields. Each client tick moves current toward factor
 * while Keys.ZOOM is held with no screen open, and back toward 1.0 otherwise. The FOV handler
 * divides the field of view by the value between the last two ticks. Scrolling while zoomed
 * rescales factor.
 */
package net.valreren.smoothsurvival.client.view;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.client.Keys;
import net.valreren.smoothsurvival.config.ClientConfig;

/**
 * Hold a key to zoom the camera.
 * While zoomed the scroll wheel scales the magnification.
 */
public final class Zoom {

    private static double previous = 1.0;
    private static double current = 1.0;
    /** Target magnification while zooming (a multiplier; 1.0 = no zoom). */
    private static double factor = -1.0; // -1 = unset until zooming starts
    private static boolean zooming;

    private Zoom() {}

    private static double configured() {
        return ClientConfig.SPEC.isLoaded() ? ClientConfig.ZOOM_FACTOR.get() : ClientConfig.ZOOM_FACTOR.getDefault();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        boolean wanted = mc.f_91074_ != null && mc.f_91080_ == null && Keys.ZOOM.m_90857_();
        if (wanted && !zooming) {
            // factor is reloaded from the config on each new press, so scroll changes last for one
            // hold only; onScroll acts only while zooming, after this line has set it.
            factor = configured();
        }
        zooming = wanted;
        previous = current;
        double target = zooming ? factor : 1.0;
        // Halves the gap each tick; e.g. from 1.0 toward 4.0 it goes 2.5, 3.25, 3.625, and snaps
        // to the target once within 0.001.
        current += (target - current) * 0.5;
        if (Math.abs(current - target) < 0.001) current = target;
    }

    private static double zoomAt(float partialTick) {
        return Mth.m_14139_(partialTick, previous, current);
    }

    @SubscribeEvent
    public static void onComputeFov(ViewportEvent.ComputeFov event) {
        if (!event.usedConfiguredFov()) return;
        double zoom = zoomAt((float) event.getPartialTick());
        // Values at or below 1.001 leave the FOV unchanged.
        if (zoom > 1.001) {
            event.setFOV(event.getFOV() / zoom);
        }
    }

    @SubscribeEvent
    public static void onScroll(InputEvent.MouseScrollingEvent event) {
        if (!zooming || !ClientConfig.on(ClientConfig.ZOOM_SCROLL) || event.getScrollDelta() == 0.0) return;
        // Each scroll step multiplies by 1.25 or 0.8, then passes through m_14008_ with bounds 1.5
        // and 50.0.
        factor = Mth.m_14008_(factor * (event.getScrollDelta() > 0 ? 1.25 : 0.8), 1.5, 50.0);
        event.setCanceled(true);
    }
}
