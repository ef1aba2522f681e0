// Stand-in for Minecraft's SlabBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class SlabBlock extends Block {
}
