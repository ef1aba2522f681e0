// Stand-in for Minecraft's PacketListener (plain, not the game's code).
package net.minecraft.network;

public interface PacketListener {
}
