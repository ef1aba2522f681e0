// Stand-in for Minecraft's QuartPos, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.core;

public class QuartPos {
}
