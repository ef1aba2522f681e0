// Stand-in for Minecraft's DirectionProperty, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block.state.properties;

public class DirectionProperty extends EnumProperty<net.minecraft.core.Direction> {
}
