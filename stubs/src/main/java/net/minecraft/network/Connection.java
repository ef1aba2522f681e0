// Stand-in for Minecraft's Connection, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.network;

public class Connection {
}
