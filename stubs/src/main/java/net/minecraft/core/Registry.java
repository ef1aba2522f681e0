// Stand-in for Minecraft's Registry, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.core;

public interface Registry<T> extends Iterable<T> {
}
