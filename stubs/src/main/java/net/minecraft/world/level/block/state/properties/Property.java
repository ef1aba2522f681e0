// Stand-in for Minecraft's Property, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block.state.properties;

public class Property<T extends Comparable<T>> {
}
