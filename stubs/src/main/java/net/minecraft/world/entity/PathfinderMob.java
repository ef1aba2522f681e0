// Stand-in for Minecraft's PathfinderMob (plain, not the game's code).
package net.minecraft.world.entity;

public class PathfinderMob extends Mob {
}
