/*
 * On each server-side player's end-of-tick, reads the food exhaustion level and sends it to that
 * player only when it differs from the last value sent by at least 0.05. The sent value is
 * remembered per player so small drifts stay off the network.
 */
package net.valreren.smoothsurvival.feature.food;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads;

/**
 * Sends the current food-exhaustion value to the client whenever it has changed noticeably
 * since the last value sent.
 */
public final class ExhaustionSync {

    /**
     * Weak keys let an entry go once nothing else references the player object.
     */
    private static final Map<ServerPlayer, Float> LAST_SENT = new WeakHashMap<>();

    private ExhaustionSync() {}

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player) || player instanceof FakePlayer) return;

        float value = player.m_36324_().m_150380_();
        Float last = LAST_SENT.get(player);
        // No entry yet means the first tick always sends; with last 1.00, a value of 1.03 is
        // skipped and 1.10 is sent and becomes the new baseline.
        if (last != null && Math.abs(last - value) < 0.05F) return;

        LAST_SENT.put(player, value);
        Net.toPlayer(player, new Payloads.Exhaustion(value));
    }
}
