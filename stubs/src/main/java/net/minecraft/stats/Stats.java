// Stand-in for Minecraft's Stats (plain, not the game's code).
package net.minecraft.stats;

import net.minecraft.world.level.block.Block;

public class Stats {
    // BLOCK_MINED
    public static final StatType<Block> f_12949_ = new StatType<>("minecraft:mined");
}
