// Stand-in for Minecraft's CocoaBlock, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block;

public class CocoaBlock extends HorizontalDirectionalBlock {
}
