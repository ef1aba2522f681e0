// Stand-in for Forge's LazyOptional, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
}
