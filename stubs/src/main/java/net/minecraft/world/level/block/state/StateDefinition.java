// Stand-in for Minecraft's StateDefinition (plain, not the game's code).
package net.minecraft.world.level.block.state;

public class StateDefinition<O, S> {

    public static class Builder<O, S> {
    }
}
