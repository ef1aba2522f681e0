// Stand-in for Minecraft's BuiltInRegistries, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.core.registries;

public class BuiltInRegistries {
}
