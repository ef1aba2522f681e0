// Stand-in for Minecraft's QuartPos (plain, not the game's code).
package net.minecraft.core;

public class QuartPos {
    // fromBlock: biome cells are 4 blocks wide
    public static int m_175400_(int block) {
        return block >> 2;
    }
}
