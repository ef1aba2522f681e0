// Stand-in for Minecraft's ClientGamePacketListener (plain, not the game's code).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener extends net.minecraft.network.PacketListener {
}
