// Stand-in for Minecraft's BlockState, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block.state;

public class BlockState {
}
