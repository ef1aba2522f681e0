// Stand-in for Minecraft's ClientboundLevelEventPacket (plain, not the game's code).
package net.minecraft.network.protocol.game;

public class ClientboundLevelEventPacket implements net.minecraft.network.protocol.Packet<ClientGamePacketListener> {
}
