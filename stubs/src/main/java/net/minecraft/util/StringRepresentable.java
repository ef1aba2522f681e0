// Stand-in for Minecraft's StringRepresentable (plain, not the game's code).
package net.minecraft.util;

public interface StringRepresentable {
    // getSerializedName
    String m_7912_();
}
