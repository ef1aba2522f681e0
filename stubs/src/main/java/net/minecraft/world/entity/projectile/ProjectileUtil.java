// Stand-in for Minecraft's ProjectileUtil (plain, not the game's code).
package net.minecraft.world.entity.projectile;

public class ProjectileUtil {
}
