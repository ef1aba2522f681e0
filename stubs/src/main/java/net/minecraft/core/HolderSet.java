// Stand-in for Minecraft's HolderSet (plain, not the game's code).
package net.minecraft.core;

public interface HolderSet<T> extends Iterable<Holder<T>> {
}
