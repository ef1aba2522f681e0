// Stand-in for Minecraft's BlockStateProperties (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
}
