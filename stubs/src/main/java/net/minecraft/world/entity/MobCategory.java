// Stand-in for Minecraft's MobCategory (plain, not the game's code).
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, MISC
}
