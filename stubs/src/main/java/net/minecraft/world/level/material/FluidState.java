// Stand-in for Minecraft's FluidState (plain, not the game's code).
package net.minecraft.world.level.material;

public class FluidState {
}
