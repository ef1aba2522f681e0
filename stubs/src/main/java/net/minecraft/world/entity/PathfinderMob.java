// Stand-in for Minecraft's PathfinderMob, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity;

public class PathfinderMob extends Mob {
}
