// Stand-in for Minecraft's ClientboundLevelEventPacket, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.network.protocol.game;

public class ClientboundLevelEventPacket implements net.minecraft.network.protocol.Packet<ClientGamePacketListener> {
}
