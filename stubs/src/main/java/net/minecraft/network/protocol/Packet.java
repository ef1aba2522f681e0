// Stand-in for Minecraft's Packet (plain, not the game's code).
package net.minecraft.network.protocol;

/** A message for a listener of type T; the stand-in's packets carry their data as fields. */
public interface Packet<T extends net.minecraft.network.PacketListener> {
}
