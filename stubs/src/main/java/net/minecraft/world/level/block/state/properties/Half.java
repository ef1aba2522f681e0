// Stand-in for Minecraft's Half (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

public enum Half implements net.minecraft.util.StringRepresentable {
    TOP, BOTTOM;

    public String m_7912_() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
