// Stand-in for Minecraft's BlockPlaceContext, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.item.context;

public class BlockPlaceContext extends UseOnContext {
}
