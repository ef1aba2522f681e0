// Stand-in for Minecraft's ChestBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class ChestBlock extends BaseEntityBlock {
}
