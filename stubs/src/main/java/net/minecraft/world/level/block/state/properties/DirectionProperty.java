// Stand-in for Minecraft's DirectionProperty (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

public class DirectionProperty extends EnumProperty<net.minecraft.core.Direction> {
}
