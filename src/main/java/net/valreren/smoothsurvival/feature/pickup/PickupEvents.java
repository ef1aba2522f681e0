package net.valreren.smoothsurvival.feature.pickup;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.player.AnvilRepairEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads;

/**
 * Sends picked-up items to the client and removes the anvil prior-work penalty.
 */
public final class PickupEvents {
    private PickupEvents() {}

    /**
     * Lowest priority lets every other listener run before the stack is sent.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPickup(PlayerEvent.ItemPickupEvent e) {
        // Fake players are skipped because they have no client to receive the packet.
        if (!(e.getEntity() instanceof ServerPlayer sp) || sp instanceof FakePlayer) return;
        ItemStack stack = e.getStack();
        // Empty stacks send nothing.
        if (!stack.m_41619_()) {
            Net.toPlayer(sp, new Payloads.Pickup(stack.m_41777_()));
        }
    }

    /** Resets the repair cost of the anvil output, so prior work adds no extra cost. */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onAnvilRepair(AnvilRepairEvent e) {
        // With the option off, the output keeps its usual repair cost.
        if (!ServerConfig.on(ServerConfig.ANVIL_NO_PENALTY)) return;
        ItemStack out = e.getOutput();
        if (!out.m_41619_()) out.m_41742_(0);
    }
}
