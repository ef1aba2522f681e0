// Stand-in for Minecraft's Player (plain, not the game's code).
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.LivingEntity {
}
