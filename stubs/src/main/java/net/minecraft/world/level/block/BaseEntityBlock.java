// Stand-in for Minecraft's BaseEntityBlock, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block;

public class BaseEntityBlock extends Block implements EntityBlock {
}
