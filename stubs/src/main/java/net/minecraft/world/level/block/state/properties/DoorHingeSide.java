// Stand-in for Minecraft's DoorHingeSide, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.block.state.properties;

public enum DoorHingeSide implements net.minecraft.util.StringRepresentable {
    ;
}
