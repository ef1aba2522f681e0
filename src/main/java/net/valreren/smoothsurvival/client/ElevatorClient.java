package net.valreren.smoothsurvival.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.feature.elevator.ElevatorBlock;
import net.valreren.smoothsurvival.feature.elevator.Elevators;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads;
import net.valreren.smoothsurvival.registry.ModBlocks;

/**
 * Client side of elevators: tints each elevator by its colour, and turns a jump or a sneak on one
 * into an ElevatorMove request. The server checks and performs the move.
 */
public final class ElevatorClient {

    /** Key states of the previous tick, so a request goes out once per press, not once per tick held. */
    private static boolean wasJumping, wasSneaking;

    private ElevatorClient() {}

    /** Mod bus: the block's tinted faces take the text colour of its dye. */
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        event.register((state, level, pos, tintIndex) -> state.m_61143_(ElevatorBlock.COLOR).m_41071_(),
                ModBlocks.ELEVATOR.get());
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // Keys held while a screen is open do not move the player, so they don't count.
        boolean inWorld = mc.f_91074_ != null && mc.f_91073_ != null && mc.f_91080_ == null;
        boolean jumping = inWorld && mc.f_91066_.f_92089_.m_90857_();
        boolean sneaking = inWorld && mc.f_91066_.f_92090_.m_90857_();
        if (inWorld && Elevators.standingOn(mc.f_91073_, mc.f_91074_) != null) {
            if (jumping && !wasJumping) {
                Net.toServer(new Payloads.ElevatorMove(true));
            } else if (sneaking && !wasSneaking) {
                // A jump wins when both start in the same tick.
                Net.toServer(new Payloads.ElevatorMove(false));
            }
        }
        wasJumping = jumping;
        wasSneaking = sneaking;
    }
}
