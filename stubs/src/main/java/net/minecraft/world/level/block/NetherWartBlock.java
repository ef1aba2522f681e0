// Stand-in for Minecraft's NetherWartBlock (plain, not the game's code).
package net.minecraft.world.level.block;

public class NetherWartBlock extends BushBlock {
}
