// Stand-in for Forge's LazyOptional (plain, not the game's code).
package net.minecraftforge.common.util;

public class LazyOptional<T> {
}
