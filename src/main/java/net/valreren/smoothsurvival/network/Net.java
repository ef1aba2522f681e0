package net.valreren.smoothsurvival.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.valreren.smoothsurvival.SmoothSurvival;

/** The mod's one network channel (smoothsurvival:main) and the two ways a {@link Payloads} message is sent. */
public final class Net {

    /**
     * Client and server must report the same version or the connection is refused. Change it
     * whenever a message is added or its layout changes.
     */
    private static final String PROTOCOL = "1";

    /**
     * Built when the class loads, which is the first Payloads.register call in the mod
     * constructor, so the messages are added to a ready channel.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            SmoothSurvival.id("main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    private Net() {}

    /** Sends a client-bound message to one player. */
    public static void toPlayer(ServerPlayer player, Object msg) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    /** Sends a server-bound message from the local client. */
    public static void toServer(Object msg) {
        CHANNEL.sendToServer(msg);
    }
}
