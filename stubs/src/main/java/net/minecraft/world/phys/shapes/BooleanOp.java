// Stand-in for Minecraft's BooleanOp, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
}
