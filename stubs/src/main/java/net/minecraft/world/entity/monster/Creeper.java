// Stand-in for Minecraft's Creeper (plain, not the game's code).
package net.minecraft.world.entity.monster;

public class Creeper extends Monster {
}
