// Stand-in for Minecraft's AABB, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.phys;

public class AABB {
}
