// Stand-in for Minecraft's Block (plain, not the game's code).
package net.minecraft.world.level.block;

public class Block extends net.minecraft.world.level.block.state.BlockBehaviour {
}
