// Stand-in for Minecraft's ResourceKey, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.resources;

public class ResourceKey<T> {
}
