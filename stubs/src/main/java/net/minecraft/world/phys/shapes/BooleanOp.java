// Stand-in for Minecraft's BooleanOp (plain, not the game's code).
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
}
