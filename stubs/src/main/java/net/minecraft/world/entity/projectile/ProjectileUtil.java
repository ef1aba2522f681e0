// Stand-in for Minecraft's ProjectileUtil, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity.projectile;

public class ProjectileUtil {
}
