// Stand-in for Minecraft's FluidState, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.material;

public class FluidState {
}
