// Stand-in for Minecraft's HorizontalDirectionalBlock, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block;

public class HorizontalDirectionalBlock extends Block {
}
