// Stand-in for Minecraft's DoorHingeSide (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

public enum DoorHingeSide implements net.minecraft.util.StringRepresentable {
    ;
}
