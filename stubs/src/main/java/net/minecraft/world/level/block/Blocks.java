// Stand-in for Minecraft's Blocks (plain, not the game's code).
package net.minecraft.world.level.block;

public class Blocks {
}
