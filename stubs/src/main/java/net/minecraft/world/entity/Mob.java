// Stand-in for Minecraft's Mob (plain, not the game's code).
package net.minecraft.world.entity;

public class Mob extends LivingEntity {
}
