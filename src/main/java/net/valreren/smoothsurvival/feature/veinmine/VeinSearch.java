package net.valreren.smoothsurvival.feature.veinmine;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.valreren.smoothsurvival.SmoothSurvival;

/**
 * Decides which blocks belong to the same vein as the one being broken. Two matching modes:
 *
 * <ul>
 *   <li><b>Block match</b> — the exact block type.</li>
 *   <li><b>Tag match</b> — anything sharing one of the broken block's {@code forge:ores/*}
 *       mineral groups, or the exact block type.</li>
 * </ul>
 *
 * A breadth-first walk of the matching 26-neighbourhood then collects the connected cluster. A leaf
 * check tells natural trees apart from player builds made of logs.
 */
public final class VeinSearch {
    /** Blocks that can never be veined, regardless of allowlist. */
    public static final TagKey<Block> DENYLIST = TagKey.m_203882_(Registries.f_256747_, SmoothSurvival.id("vein_mining_denylist"));

    /** Blocks that should be veinable even though they aren't ores or logs. */
    public static final TagKey<Block> ALLOWLIST = TagKey.m_203882_(Registries.f_256747_, SmoothSurvival.id("vein_mining_allowlist"));

    private static final TagKey<Block> ORES = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "ores"));

    private VeinSearch() {
    }

    /** Whether breaking {@code state} may start a vein dig. */
    public static boolean canStart(BlockState state, boolean anyBlock) {
        // Air, denied blocks and replaceable blocks holding a fluid never start a vein.
        if (state.m_60795_() || state.m_204336_(DENYLIST) || (!state.m_60819_().m_76178_() && state.m_247087_())) {
            return false;
        }
        if (anyBlock) {
            return true; // any remaining block may start a vein
        }
        return isOre(state) || state.m_204336_(BlockTags.f_13106_) || state.m_204336_(ALLOWLIST);
    }

    /** True for blocks in {@code forge:ores} or carrying at least one {@code forge:ores/*} mineral-group tag. */
    public static boolean isOre(BlockState state) {
        // forge:ores itself fails isOreGroup because its path "ores" lacks the "ores/" prefix, so
        // it is checked separately.
        return state.m_204336_(ORES) || state.m_204343_().anyMatch(VeinSearch::isOreGroup);
    }

    private static boolean isOreGroup(TagKey<Block> tag) {
        // Example: forge:ores/iron is a group; forge:ores and minecraft:ores/iron are not.
        return tag.f_203868_().m_135827_().equals("forge") && tag.f_203868_().m_135815_().startsWith("ores/");
    }

    /** Builds the vein matcher for {@code origin}: tag cluster for ores, exact block otherwise. */
    public static Predicate<BlockState> matcher(BlockState origin) {
        Block block = origin.m_60734_();
        List<TagKey<Block>> groups = origin.m_204343_().filter(VeinSearch::isOreGroup).toList();
        if (groups.isEmpty()) {
            return state -> state.m_60734_() == block;
        }
        return state -> {
            if (state.m_60734_() == block) {
                return true;
            }
            for (TagKey<Block> group : groups) {
                if (state.m_204336_(group)) {
                    return true;
                }
            }
            return false;
        };
    }

    /**
     * Collects connected matching blocks around (and including) the break origin, BFS, using the
     * full 26-neighbourhood so diagonal connections count.
     */
    public static List<BlockPos> find(BlockGetter level, BlockPos origin, Predicate<BlockState> matcher, int limit) {
        List<BlockPos> found = new ArrayList<>();
        Set<BlockPos> visited = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        BlockPos start = origin.m_7949_();
        queue.add(start);
        visited.add(start);
        // The limit is checked before each poll, so the result never holds more than limit
        // positions, and the origin counts toward it. A limit of 0 or less returns an empty list.
        while (!queue.isEmpty() && found.size() < limit) {
            BlockPos pos = queue.poll();
            // The origin is added without testing the matcher. Every other position got here only
            // by passing it.
            found.add(pos);
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) {
                            continue;
                        }
                        BlockPos next = pos.m_7918_(dx, dy, dz);
                        // Positions are marked visited before the bounds and match checks. Each
                        // neighbour is therefore read at most once, even one that fails the match
                        // and borders several found blocks.
                        if (!visited.add(next)) {
                            continue;
                        }
                        if (level.m_151570_(next)) {
                            continue;
                        }
                        if (matcher.test(level.m_8055_(next))) {
                            queue.add(next);
                        }
                    }
                }
            }
        }
        return found;
    }

    /** A log cluster is a natural tree if any log touches a non-persistent leaf; player builds lack them. */
    public static boolean isNaturalTree(BlockGetter level, List<BlockPos> logs) {
        for (BlockPos log : logs) {
            // The 3x3x3 box includes the log itself, so a tree costs 27 reads per log.
            for (BlockPos near : BlockPos.m_121940_(log.m_7918_(-1, -1, -1), log.m_7918_(1, 1, 1))) {
                BlockState state = level.m_8055_(near);
                // Leaves that lack this property never count as natural.
                if (state.m_60734_() instanceof LeavesBlock && state.m_61138_(LeavesBlock.f_54419_)
                        && !state.m_61143_(LeavesBlock.f_54419_)) {
                    return true;
                }
            }
        }
        return false;
    }
}
