// Stand-in for Minecraft's Connection (plain, not the game's code).
package net.minecraft.network;

import io.netty.channel.ChannelInboundHandlerAdapter;
import net.minecraft.network.protocol.PacketFlow;

/** An in-process connection: a plain netty handler. */
public class Connection extends ChannelInboundHandlerAdapter {
    public Connection(PacketFlow receiving) {
    }
}
