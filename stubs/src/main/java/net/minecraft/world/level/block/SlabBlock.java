// Stand-in for Minecraft's SlabBlock, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block;

public class SlabBlock extends Block {
}
