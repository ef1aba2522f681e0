// Stand-in for Minecraft's LivingEntity (plain, not the game's code).
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
}
