// Stand-in for Minecraft's StairBlock, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block;

public class StairBlock extends Block {
}
