// Stand-in for Minecraft's ServerPlayerGameMode (plain, not the game's code).
package net.minecraft.server.level;

public class ServerPlayerGameMode {
}
