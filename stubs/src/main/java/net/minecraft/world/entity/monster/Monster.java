// Stand-in for Minecraft's Monster (plain, not the game's code).
package net.minecraft.world.entity.monster;

public class Monster extends net.minecraft.world.entity.PathfinderMob {
}
