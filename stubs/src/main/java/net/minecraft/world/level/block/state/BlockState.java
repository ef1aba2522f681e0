// Stand-in for Minecraft's BlockState (plain, not the game's code).
package net.minecraft.world.level.block.state;

public class BlockState {
}
