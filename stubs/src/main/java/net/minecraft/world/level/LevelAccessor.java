// Stand-in for Minecraft's LevelAccessor, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
}
