// Stand-in for Minecraft's Shapes (plain, not the game's code).
package net.minecraft.world.phys.shapes;

public class Shapes {
}
