// Stand-in for Minecraft's LevelChunk (plain, not the game's code).
package net.minecraft.world.level.chunk;

public class LevelChunk {
}
