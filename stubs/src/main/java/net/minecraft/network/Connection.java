// Stand-in for Minecraft's Connection (plain, not the game's code).
package net.minecraft.network;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;

/** An in-process connection: a netty handler that records the packets sent through it. */
public class Connection extends ChannelInboundHandlerAdapter {
    private final PacketFlow receiving;
    public final List<Packet<?>> sent = new ArrayList<>();
    private Channel channel;

    public Connection(PacketFlow receiving) {
        this.receiving = receiving;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        channel = ctx.channel();
        super.channelActive(ctx);
    }

    // getReceiving
    public PacketFlow m_178313_() {
        return receiving;
    }

    // send
    public void m_129512_(Packet<?> packet) {
        sent.add(packet);
    }

    // isConnected
    public boolean m_129536_() {
        return channel != null && channel.isOpen();
    }

    // channel
    public Channel m_129537_() {
        return channel;
    }
}
