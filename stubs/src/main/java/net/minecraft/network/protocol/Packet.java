// Stand-in for Minecraft's Packet, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.network.protocol;

public interface Packet<T extends net.minecraft.network.PacketListener> {
}
