// Stand-in for Minecraft's TagKey, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.tags;

public class TagKey<T> {
}
