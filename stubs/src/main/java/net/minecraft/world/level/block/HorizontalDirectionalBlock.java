// Stand-in for Minecraft's HorizontalDirectionalBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class HorizontalDirectionalBlock extends Block {
}
