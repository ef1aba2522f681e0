// Stand-in for Minecraft's Registry (plain, not the game's code).
package net.minecraft.core;

public interface Registry<T> extends Iterable<T> {
}
