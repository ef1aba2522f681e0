// Stand-in for Minecraft's DoorBlock, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block;

public class DoorBlock extends Block {
}
