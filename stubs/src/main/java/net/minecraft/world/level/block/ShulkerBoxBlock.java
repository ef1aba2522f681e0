// Stand-in for Minecraft's ShulkerBoxBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class ShulkerBoxBlock extends BaseEntityBlock {
}
