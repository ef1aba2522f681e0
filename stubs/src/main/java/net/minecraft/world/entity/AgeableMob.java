// Stand-in for Minecraft's AgeableMob (plain, not the game's code).
package net.minecraft.world.entity;

public class AgeableMob extends PathfinderMob {
}
