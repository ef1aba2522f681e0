// Stand-in for Minecraft's Holder (plain, not the game's code).
package net.minecraft.core;

public interface Holder<T> {
}
