// Stand-in for Minecraft's ClientboundBlockEntityDataPacket (plain, not the game's code).
package net.minecraft.network.protocol.game;

public class ClientboundBlockEntityDataPacket implements net.minecraft.network.protocol.Packet<ClientGamePacketListener> {
}
