// Stand-in for Minecraft's HolderSet, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.core;

public interface HolderSet<T> extends Iterable<Holder<T>> {
}
