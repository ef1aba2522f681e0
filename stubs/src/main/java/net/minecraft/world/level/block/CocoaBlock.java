// Stand-in for Minecraft's CocoaBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class CocoaBlock extends HorizontalDirectionalBlock {
}
