// Stand-in for Minecraft's FenceGateBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class FenceGateBlock extends HorizontalDirectionalBlock {
}
