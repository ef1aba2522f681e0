// Stand-in for Minecraft's BlockEntity (plain, not the game's code).
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
