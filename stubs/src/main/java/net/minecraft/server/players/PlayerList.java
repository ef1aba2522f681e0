// Stand-in for Minecraft's PlayerList, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.server.players;

public class PlayerList {
}
