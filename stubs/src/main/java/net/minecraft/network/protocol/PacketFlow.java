// Stand-in for Minecraft's PacketFlow, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.network.protocol;

public enum PacketFlow {
    ;
}
