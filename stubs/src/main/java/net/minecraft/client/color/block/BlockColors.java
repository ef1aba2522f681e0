// Stand-in for Minecraft's BlockColors (plain, not the game's code).
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Tint handlers by block; a block without one is untinted (-1). */
public class BlockColors {
    private final Map<Block, BlockColor> colors = new HashMap<>();

    public void m_92589_(BlockColor color, Block... blocks) { // register
        for (Block b : blocks) colors.put(b, color);
    }

    public int m_92577_(BlockState state, BlockGetter level, BlockPos pos, int tintIndex) { // getColor
        BlockColor c = colors.get(state.m_60734_());
        return c == null ? -1 : c.m_92566_(state, level, pos, tintIndex);
    }
}
