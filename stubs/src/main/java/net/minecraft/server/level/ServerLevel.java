// Stand-in for Minecraft's ServerLevel, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.server.level;

public class ServerLevel extends net.minecraft.world.level.Level {
}
