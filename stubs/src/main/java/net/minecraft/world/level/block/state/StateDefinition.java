// Stand-in for Minecraft's StateDefinition, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block.state;

public class StateDefinition<O, S> {

    public static class Builder<O, S> {
    }
}
