// Stand-in for Minecraft's ChunkGenerator (plain, not the game's code).
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.structure.Structure;

/** The flat world's generator: the banded biome source and structures at fixed spots. */
public class ChunkGenerator {
    public BiomeSource m_62218_() {
        return BiomeSource.BANDS;
    }

    // findNearestMapStructure: the nearest spot of the given structures within radius chunks
    public Pair<BlockPos, Holder<Structure>> m_223037_(ServerLevel level, HolderSet<Structure> structures, BlockPos from,
                                                      int radiusChunks, boolean skipKnown) {
        Pair<BlockPos, Holder<Structure>> best = null;
        double bestDist = Math.pow(radiusChunks * 16.0, 2);
        for (Holder<Structure> h : structures) {
            for (BlockPos spot : h.m_203334_().spots) {
                double dx = spot.m_123341_() - from.m_123341_(), dz = spot.m_123343_() - from.m_123343_();
                if (dx * dx + dz * dz <= bestDist) {
                    bestDist = dx * dx + dz * dz;
                    best = Pair.of(spot, h);
                }
            }
        }
        return best;
    }
}
