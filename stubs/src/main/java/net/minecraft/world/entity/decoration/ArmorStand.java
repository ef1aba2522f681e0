// Stand-in for Minecraft's ArmorStand, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.entity.decoration;

public class ArmorStand extends net.minecraft.world.entity.LivingEntity {
}
