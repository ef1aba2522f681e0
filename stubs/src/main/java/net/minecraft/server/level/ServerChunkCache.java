// Stand-in for Minecraft's ServerChunkCache (plain, not the game's code).
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.RandomState;

public class ServerChunkCache {
    private final ServerLevel level;
    /**
     * A new generator is built for each cache here, while the game takes its generator from the
     * dimension's settings.
     */
    private final ChunkGenerator generator = new ChunkGenerator();
    private final RandomState randomState = new RandomState();
    private final ChunkGeneratorStructureState structureState = new ChunkGeneratorStructureState();

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    public ChunkGenerator m_8481_() {
        return generator;
    }

    public RandomState m_214994_() {
        return randomState;
    }

    public ChunkGeneratorStructureState m_255415_() {
        return structureState;
    }

    // getChunkNow: every chunk of the flat world is loaded
    public LevelChunk m_7131_(int x, int z) {
        return level.m_6325_(x, z);
    }
}
