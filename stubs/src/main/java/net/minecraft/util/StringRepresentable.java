// Stand-in for Minecraft's StringRepresentable, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.util;

public interface StringRepresentable {
}
