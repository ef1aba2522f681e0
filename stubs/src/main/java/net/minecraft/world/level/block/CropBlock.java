// Stand-in for Minecraft's CropBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class CropBlock extends BushBlock {
}
