// Stand-in for Minecraft's LeavesBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class LeavesBlock extends Block {
}
