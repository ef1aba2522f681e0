// Stand-in for Minecraft's Packet (plain, not the game's code).
package net.minecraft.network.protocol;

public interface Packet<T extends net.minecraft.network.PacketListener> {
}
