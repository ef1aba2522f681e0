// Stand-in for Minecraft's LevelChunk, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.chunk;

public class LevelChunk {
}
