// Stand-in for Minecraft's ServerLevel (plain, not the game's code).
package net.minecraft.server.level;

public class ServerLevel extends net.minecraft.world.level.Level {
}
