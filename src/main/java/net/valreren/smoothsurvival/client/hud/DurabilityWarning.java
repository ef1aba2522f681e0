package net.valreren.smoothsurvival.client.hud;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ClientConfig;

/**
 * Fires when the durability of what is held in the main hand crosses the
 * configured percentage (or the final 3 points) downward. Rising durability
 * (after a repair) never warns, and neither does switching to a tool that is
 * already worn: the item must match, the slot must match, and remaining
 * durability must go down. Creative players are never warned.
 */
public final class DurabilityWarning {

    private DurabilityWarning() {
    }

    private static final int FINAL_WARNING = 3;

    private static int lastSlot = -1;
    private static Item lastItem;
    private static int lastRemaining;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in two phases, so acting only on END runs this check once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null) return;

        ItemStack stack = player.m_21205_();
        int selectedSlot = player.m_150109_().f_35977_;

        // Resetting lastSlot to -1 matches no real slot, so the next stack that passes this check
        // only records a baseline and cannot warn on its first tick.
        if (!stack.m_41763_()) {
            lastSlot = -1;
            return;
        }

        int max = stack.m_41776_();
        int remaining = max - stack.m_41773_();

        // Slot and item together decide continuity, so a different tool taken into the same slot
        // starts a fresh baseline.
        boolean sameItem = selectedSlot == lastSlot && stack.m_41720_() == lastItem;
        if (sameItem && remaining < lastRemaining && ClientConfig.on(ClientConfig.DURABILITY_WARNING)
                && !player.m_7500_()) {
            int percentWarning = ClientConfig.SPEC.isLoaded() ? ClientConfig.DURABILITY_PERCENT.get()
                    : ClientConfig.DURABILITY_PERCENT.getDefault();
            // Never below 4, so on short-lived tools the percent mark stays above the final mark
            // of 3. E.g. max 1561 at 5% is 78.05 before rounding, while max 59 gives 2.95 and is
            // raised to 4.
            int percentThreshold = Math.max(4, Mth.m_14165_(max * percentWarning / 100.0));
            // Each test needs the previous value above its mark, so each mark warns once per
            // downward crossing, even when one hit passes both.
            boolean crossedPercent = lastRemaining > percentThreshold && remaining <= percentThreshold;
            boolean crossedFinal = lastRemaining > FINAL_WARNING && remaining <= FINAL_WARNING;
            if (crossedPercent || crossedFinal) {
                warn(mc, stack, remaining);
            }
        }

        // The baseline updates every tick, even with warnings off or in creative, so turning them
        // on later never warns about earlier wear.
        lastSlot = selectedSlot;
        lastItem = stack.m_41720_();
        lastRemaining = remaining;
    }

    private static void warn(Minecraft mc, ItemStack stack, int remaining) {
        mc.f_91074_.m_5661_(
                Component.m_237110_("message.smoothsurvival.durability", stack.m_41786_(), remaining)
                        .m_130940_(remaining <= FINAL_WARNING ? ChatFormatting.RED : ChatFormatting.GOLD),
                true);
        mc.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(SoundEvents.f_12210_.m_203334_(),
                remaining <= FINAL_WARNING ? 0.5f : 0.8f, 0.6f));
    }
}
