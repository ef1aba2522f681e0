// Stand-in for Minecraft's Vec3, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.phys;

public class Vec3 {
}
