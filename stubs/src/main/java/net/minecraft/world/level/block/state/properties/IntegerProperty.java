// Stand-in for Minecraft's IntegerProperty (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
}
