// Stand-in for Minecraft's BlockPlaceContext (plain, not the game's code).
package net.minecraft.world.item.context;

public class BlockPlaceContext extends UseOnContext {
}
