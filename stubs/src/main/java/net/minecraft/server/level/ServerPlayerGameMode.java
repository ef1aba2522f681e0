// Stand-in for Minecraft's ServerPlayerGameMode, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.server.level;

public class ServerPlayerGameMode {
}
