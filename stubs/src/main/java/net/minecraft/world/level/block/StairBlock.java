// Stand-in for Minecraft's StairBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class StairBlock extends Block {
}
