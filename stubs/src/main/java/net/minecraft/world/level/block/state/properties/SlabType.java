// Stand-in for Minecraft's SlabType (plain, not the game's code).
package net.minecraft.world.level.block.state.properties;

public enum SlabType implements net.minecraft.util.StringRepresentable {
    TOP, BOTTOM, DOUBLE;

    public String m_7912_() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
