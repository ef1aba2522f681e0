// Stand-in for Minecraft's TrapDoorBlock, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block;

public class TrapDoorBlock extends Block {
}
