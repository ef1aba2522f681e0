// Stand-in for Minecraft's RandomSource, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.util;

public interface RandomSource {
}
