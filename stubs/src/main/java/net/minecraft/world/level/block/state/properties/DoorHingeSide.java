// Stand-in for Minecraft's DoorHingeSide (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

public enum DoorHingeSide implements net.minecraft.util.StringRepresentable {
    LEFT, RIGHT;

    public String m_7912_() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
