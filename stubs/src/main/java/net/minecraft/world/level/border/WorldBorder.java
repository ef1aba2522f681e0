// Stand-in for Minecraft's WorldBorder (plain, not the game's code).
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    private static final int HALF = 29999984;

    // isWithinBounds
    public boolean m_61937_(BlockPos pos) {
        return Math.abs(pos.m_123341_()) < HALF && Math.abs(pos.m_123343_()) < HALF;
    }
}
