// Stand-in for Minecraft's Holder, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.core;

public interface Holder<T> {
}
