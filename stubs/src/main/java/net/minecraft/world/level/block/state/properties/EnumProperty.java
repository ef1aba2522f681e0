// Stand-in for Minecraft's EnumProperty (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

public class EnumProperty<T extends Enum<T> & net.minecraft.util.StringRepresentable> extends Property<T> {
}
