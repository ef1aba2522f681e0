// Stand-in for Minecraft's TooltipFlag (plain, not the game's code).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag f_256752_ = () -> false; // NORMAL

    // isAdvanced
    boolean m_7050_();
}
