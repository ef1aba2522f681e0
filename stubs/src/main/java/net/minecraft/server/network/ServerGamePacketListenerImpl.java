// Stand-in for Minecraft's ServerGamePacketListenerImpl (plain, not the game's code).
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** A player's server-side connection: records every packet sent to the client. */
public class ServerGamePacketListenerImpl {
    public final Connection f_9742_; // connection (null for fake players)
    public ServerPlayer f_9743_; // player
    public final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
        this.f_9742_ = connection;
        this.f_9743_ = player;
    }

    public void m_9829_(Packet<?> packet) { // send
        sent.add(packet);
    }
}
