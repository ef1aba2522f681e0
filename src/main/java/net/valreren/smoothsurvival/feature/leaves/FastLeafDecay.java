/*
 * Replaces waiting on random ticks for leaf decay with a per-level queue. The neighbor-notify
 * handler records each decaying leaf position together with a due time. The end-of-tick handler
 * removes the entries that are due and checks each leaf again. A leaf that is supported again gets
 * its distance rewritten from its neighbors; otherwise it is broken. Both handlers share QUEUE,
 * keyed by level, and a position sits in it at most once, keeping the time it was first given.
 */
package net.valreren.smoothsurvival.feature.leaves;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;

/**
 * When leaves enter the decaying state ({@code distance=7, persistent=false}),
 * they are queued and broken after a configurable, randomised delay instead of
 * waiting for vanilla's random ticks.
 */
public final class FastLeafDecay {
    /**
     * Per-level map from leaf position to due time. The weak keys let a level's entry go once
     * nothing else holds that level, and each LinkedHashMap keeps positions in insertion order, so
     * due leaves are handled in the order they were queued.
     */
    private static final Map<ServerLevel, Map<BlockPos, Long>> QUEUE = new WeakHashMap<>();

    private FastLeafDecay() {}

    /** Non-persistent leaves at distance 7, i.e. no longer connected to a log. */
    public static boolean isDecaying(BlockState s) {
        // The two m_61138_ checks guard the two m_61143_ reads, so a leaves state lacking either
        // property returns false instead of being read.
        return s.m_60734_() instanceof LeavesBlock
                && s.m_61138_(LeavesBlock.f_54419_)
                && s.m_61138_(LeavesBlock.f_54418_)
                && !s.m_61143_(LeavesBlock.f_54419_)
                && s.m_61143_(LeavesBlock.f_54418_) == 7;
    }

    @SubscribeEvent
    public static void onNeighborNotify(BlockEvent.NeighborNotifyEvent e) {
        if (!(e.getLevel() instanceof ServerLevel level)) return;
        if (!ServerConfig.on(ServerConfig.FAST_LEAF_DECAY)) return;
        if (!isDecaying(e.getState())) return;

        int min = ServerConfig.get(ServerConfig.LEAF_DECAY_MIN_TICKS);
        // max is raised to min when configured lower, so the random bound max - min + 1 is at
        // least 1; with min 20 and max 60 the bound passed is 41.
        int max = Math.max(min, ServerConfig.get(ServerConfig.LEAF_DECAY_MAX_TICKS));
        long due = level.m_46467_() + min + level.f_46441_.m_188503_(max - min + 1);

        // putIfAbsent keeps the FIRST scheduled time.
        QUEUE.computeIfAbsent(level, k -> new LinkedHashMap<>()).putIfAbsent(e.getPos().m_7949_(), due);
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent e) {
        // Runs only in the END phase and only on a ServerLevel, the same side the notify handler
        // fills.
        if (e.phase != TickEvent.Phase.END || !(e.level instanceof ServerLevel level)) return;
        Map<BlockPos, Long> map = QUEUE.get(level);
        if (map == null || map.isEmpty()) return;

        long now = level.m_46467_();
        List<BlockPos> due = new ArrayList<>();
        // Due entries are removed through the iterator and collected first, because breaking
        // blocks in the next loop can fire neighbor notifications that add to this same map.
        for (Iterator<Map.Entry<BlockPos, Long>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<BlockPos, Long> en = it.next();
            if (en.getValue() <= now) {
                it.remove();
                due.add(en.getKey());
            }
        }

        for (BlockPos pos : due) {
            // Entries that are skipped here are already gone from the map and are not queued
            // again.
            if (!level.m_46749_(pos)) continue;
            BlockState s = level.m_8055_(pos);
            if (!isDecaying(s)) continue;
            // The leaf is checked again because its neighbors may have changed during the delay.
            int newDistance = supportDistance(level, pos);
            if (newDistance < 7) {
                // The leaf is supported again: update its distance instead of breaking it.
                level.m_7731_(pos, s.m_61124_(LeavesBlock.f_54418_, newDistance), 3);
            } else {
                // m_49950_ is given the old state before m_7471_ clears the position.
                Block.m_49950_(s, level, pos);
                level.m_7471_(pos, false);
            }
        }
    }

    /** Smallest log-distance of the 6 neighbors + 1, capped at 7 (unsupported). */
    public static int supportDistance(ServerLevel level, BlockPos pos) {
        // Starts at 7, so a leaf with no neighbor reporting a value stays unsupported; a neighbor
        // reporting 0 gives 1, a neighbor reporting 3 gives 4, and the smallest wins.
        int best = 7;
        for (Direction d : Direction.values()) {
            OptionalInt opt = LeavesBlock.m_277200_(level.m_8055_(pos.m_121945_(d)));
            if (opt.isPresent()) best = Math.min(best, opt.getAsInt() + 1);
            // 1 is what a neighbor reporting 0 gives, so the remaining directions are not read.
            if (best == 1) break;
        }
        return best;
    }
}
