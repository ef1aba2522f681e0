// Stand-in for Minecraft's Half, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block.state.properties;

public enum Half implements net.minecraft.util.StringRepresentable {
    ;
}
