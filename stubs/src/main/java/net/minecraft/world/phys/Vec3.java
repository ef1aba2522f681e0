// Stand-in for Minecraft's Vec3 (plain, not the game's code).
package net.minecraft.world.phys;

public class Vec3 {
}
