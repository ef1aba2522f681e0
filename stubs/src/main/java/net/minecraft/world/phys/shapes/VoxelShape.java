// Stand-in for Minecraft's VoxelShape (plain, not the game's code).
package net.minecraft.world.phys.shapes;

public class VoxelShape {
}
