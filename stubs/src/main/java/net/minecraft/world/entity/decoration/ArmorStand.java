// Stand-in for Minecraft's ArmorStand (plain, not the game's code).
package net.minecraft.world.entity.decoration;

public class ArmorStand extends net.minecraft.world.entity.LivingEntity {
}
