// Stand-in for Minecraft's DoorBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class DoorBlock extends Block {
}
