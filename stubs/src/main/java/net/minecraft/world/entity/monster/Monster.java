// Stand-in for Minecraft's Monster, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity.monster;

public class Monster extends net.minecraft.world.entity.PathfinderMob {
}
