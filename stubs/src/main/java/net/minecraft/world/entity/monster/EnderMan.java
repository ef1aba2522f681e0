// Stand-in for Minecraft's EnderMan (plain, not the game's code).
package net.minecraft.world.entity.monster;

public class EnderMan extends Monster {
}
