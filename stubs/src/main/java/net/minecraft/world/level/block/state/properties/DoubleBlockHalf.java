// Stand-in for Minecraft's DoubleBlockHalf (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf implements net.minecraft.util.StringRepresentable {
    ;
}
