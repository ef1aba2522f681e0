// Stand-in for Minecraft's EnumProperty, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block.state.properties;

public class EnumProperty<T extends Enum<T> & net.minecraft.util.StringRepresentable> extends Property<T> {
}
