// Stand-in for Minecraft's ChestType, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block.state.properties;

public enum ChestType implements net.minecraft.util.StringRepresentable {
    ;
}
