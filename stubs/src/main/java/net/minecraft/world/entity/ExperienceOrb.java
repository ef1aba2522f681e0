// Stand-in for Minecraft's ExperienceOrb (plain, not the game's code).
package net.minecraft.world.entity;

public class ExperienceOrb extends Entity {
}
