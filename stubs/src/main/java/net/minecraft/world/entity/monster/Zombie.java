// Stand-in for Minecraft's Zombie (plain, not the game's code).
package net.minecraft.world.entity.monster;

public class Zombie extends Monster {
}
