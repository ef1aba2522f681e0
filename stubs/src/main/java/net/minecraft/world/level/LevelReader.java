// Stand-in for Minecraft's LevelReader, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
