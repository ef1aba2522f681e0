// Stand-in for Minecraft's ClientGamePacketListener, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener extends net.minecraft.network.PacketListener {
}
