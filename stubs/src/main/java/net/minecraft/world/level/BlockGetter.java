// Stand-in for Minecraft's BlockGetter, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level;

public interface BlockGetter {
}
