// Stand-in for Minecraft's PacketListener, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.network;

public interface PacketListener {
}
