// Stand-in for Minecraft's BooleanProperty (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty extends Property<Boolean> {
}
