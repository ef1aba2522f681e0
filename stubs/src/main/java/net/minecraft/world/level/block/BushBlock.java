// Stand-in for Minecraft's BushBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class BushBlock extends Block {
}
