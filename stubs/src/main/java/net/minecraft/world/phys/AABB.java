// Stand-in for Minecraft's AABB (plain, not the game's code).
package net.minecraft.world.phys;

public class AABB {
}
