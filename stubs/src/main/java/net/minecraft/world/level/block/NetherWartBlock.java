// Stand-in for Minecraft's NetherWartBlock, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block;

public class NetherWartBlock extends BushBlock {
}
