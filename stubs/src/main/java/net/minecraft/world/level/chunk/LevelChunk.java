// Stand-in for Minecraft's LevelChunk (plain, not the game's code).
package net.minecraft.world.level.chunk;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A 16x16 column view onto its level. */
public class LevelChunk {
    private final Level level;
    private final int x, z;

    public LevelChunk(Level level, int x, int z) {
        this.level = level;
        this.x = x;
        this.z = z;
    }

    public BlockState m_8055_(BlockPos pos) {
        return level.m_8055_(pos);
    }

    // getBlockEntities
    public Map<BlockPos, BlockEntity> m_62954_() {
        // Builds a new map on each call, filtered from the level's entries, where the game returns
        // the chunk's own map.
        Map<BlockPos, BlockEntity> out = new LinkedHashMap<>();
        level.blockEntities().forEach((pos, be) -> {
            if (pos.m_123341_() >> 4 == x && pos.m_123343_() >> 4 == z) {
                out.put(pos, be);
            }
        });
        return out;
    }
}
