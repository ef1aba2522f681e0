// Stand-in for Minecraft's ClientboundBlockEntityDataPacket, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.network.protocol.game;

public class ClientboundBlockEntityDataPacket implements net.minecraft.network.protocol.Packet<ClientGamePacketListener> {
}
