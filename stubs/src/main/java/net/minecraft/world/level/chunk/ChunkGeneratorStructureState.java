// Stand-in for Minecraft's ChunkGeneratorStructureState (plain, not the game's code).
package net.minecraft.world.level.chunk;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ChunkGeneratorStructureState {
    // getPlacementsForStructure: here the fixed spots the structure stands at
    public List<BlockPos> m_255260_(Holder<Structure> structure) {
        return structure.m_203334_().spots;
    }
}
