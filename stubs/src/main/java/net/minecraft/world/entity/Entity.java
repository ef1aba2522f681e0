// Stand-in for Minecraft's Entity (plain, not the game's code).
package net.minecraft.world.entity;

public class Entity {
}
