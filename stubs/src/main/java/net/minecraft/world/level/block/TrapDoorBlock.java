// Stand-in for Minecraft's TrapDoorBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class TrapDoorBlock extends Block {
}
