// Stand-in for Minecraft's LevelAccessor (plain, not the game's code).
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
}
