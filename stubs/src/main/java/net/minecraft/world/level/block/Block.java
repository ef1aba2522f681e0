// Stand-in for Minecraft's Block, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block;

public class Block extends net.minecraft.world.level.block.state.BlockBehaviour {
}
