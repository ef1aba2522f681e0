/*
 * Runs explorer compass searches on the server. openMenu sends the client the biomes the world's
 * biome source can produce and the structures whose lookup on the chunk source is non-empty.
 * search resolves structure targets at once with the generator's nearest-structure search. Biome
 * targets become a BiomeJob stored per player in JOBS, and onServerTick advances each job at the
 * end of every tick until it finds the biome or passes its last ring. Both paths end in found or
 * notFound, and found writes a CompassTarget into whichever compass the player carries at that
 * moment.
 */
package net.valreren.smoothsurvival.feature.compass;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.QuartPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads;
import net.valreren.smoothsurvival.registry.ModItems;

/**
 * Explorer compass searches. Biomes are found by a ring-by-ring horizontal
 * scan around the player, sampling the biome source at a few fixed heights
 * per column; the scan runs as a tick job with a shared per-tick sample
 * budget, one job per player.
 *
 * <p>Structures are searched with the generator's nearest-structure search.
 */
public final class CompassSearch {
    /** Biome samples per server tick, shared by all running jobs. */
    private static final int SAMPLES_PER_TICK = 3000;

    /** Horizontal distance in blocks between probed columns. */
    private static final int STEP = 32;

    /** Search radius in chunks for structure searches. */
    private static final int STRUCTURE_RADIUS_CHUNKS = 100;

    /**
     * Keyed by player UUID, so a new biome search replaces that player's running one. Jobs are
     * served in map insertion order, so a job early in the order may use up a tick's whole budget,
     * and later jobs then wait for the next tick.
     */
    private static final Map<UUID, BiomeJob> JOBS = new LinkedHashMap<>();

    private CompassSearch() {}

    /** Opens the search menu on the client with this world's biomes and
     *  structures, both taken from the actual generator. */
    public static void openMenu(ServerPlayer player) {
        // The same switch is checked in search, so a disabled compass neither opens the menu nor
        // starts searches.
        if (!ServerConfig.on(ServerConfig.EXPLORER_COMPASS)) {
            player.m_5661_(Component.m_237115_("message.smoothsurvival.compass.disabled"), true);
            return;
        }
        ServerLevel level = player.m_284548_();
        List<ResourceLocation> biomes = new ArrayList<>();
        // Holders without a registry key are skipped, so only keyed biomes reach the client list.
        for (Holder<Biome> holder : level.m_7726_().m_8481_().m_62218_().m_207840_()) {
            holder.m_203543_().ifPresent(key -> biomes.add(key.m_135782_()));
        }
        List<ResourceLocation> structures = new ArrayList<>();
        Registry<Structure> structureRegistry = level.m_9598_().m_175515_(Registries.f_256944_);
        structureRegistry.m_203611_().forEach(holder -> {
            if (!level.m_7726_().m_255415_().m_255260_(holder).isEmpty()) {
                structures.add(holder.m_205785_().m_135782_());
            }
        });
        Net.toPlayer(player, new Payloads.OpenCompass(biomes, structures));
    }

    public static void search(ServerPlayer player, boolean structure, ResourceLocation id, String label) {
        if (!ServerConfig.on(ServerConfig.EXPLORER_COMPASS)) {
            return;
        }
        // The request is dropped silently unless the player has an explorer compass in a hand or
        // in the main inventory.
        ItemStack compass = heldCompass(player);
        if (compass == null) {
            return;
        }
        ServerLevel level = player.m_284548_();
        // A blank label falls back to the id text, so the messages and the stored target always
        // have a name.
        String resolvedLabel = label.isBlank() ? id.toString() : label;
        if (structure) {
            var registry = level.m_9598_().m_175515_(Registries.f_256944_);
            // An unknown structure id ends the search silently, with no message.
            var holder = registry.m_203636_(ResourceKey.m_135785_(Registries.f_256944_, id)).orElse(null);
            if (holder == null) {
                return;
            }
            // This search runs inside the current call, so its whole cost lands on this tick; it
            // is limited to STRUCTURE_RADIUS_CHUNKS, 100 chunks around the player.
            Pair<BlockPos, Holder<Structure>> result = level.m_7726_().m_8481_().m_223037_(
                    level, HolderSet.m_205809_(holder), player.m_20183_(), STRUCTURE_RADIUS_CHUNKS, false);
            if (result == null) {
                notFound(player, resolvedLabel);
            } else {
                found(player, level, result.getFirst(), resolvedLabel);
            }
            return;
        }
        // The key is built without a registry check; an id that matches no biome never hits, and
        // its job runs to the last ring before reporting not found.
        ResourceKey<Biome> biome = ResourceKey.m_135785_(Registries.f_256952_, id);
        // The configured radius in blocks becomes a ring count: 1000 / STEP 32 gives 31 rings
        // after integer division, and any radius below 32 still scans ring 1.
        int maxRadius = ServerConfig.get(ServerConfig.COMPASS_RADIUS);
        // Each column is probed at the player's height (clamped to the build
        // range), at y=64 and at y=-32.
        JOBS.put(player.m_20148_(), new BiomeJob(player, level, biome, resolvedLabel, player.m_146903_(), player.m_146907_(),
                new int[] { Mth.m_14045_(player.m_146904_(), level.m_141937_(), level.m_151558_() - 1),
                        64, -32 },
                Math.max(1, maxRadius / STEP)));
        player.m_5661_(Component.m_237110_("message.smoothsurvival.compass.searching", resolvedLabel)
                .m_130940_(ChatFormatting.GRAY), true);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Jobs advance once per tick, in the END phase; the empty check skips all work when no
        // search is running.
        if (event.phase != TickEvent.Phase.END || JOBS.isEmpty()) {
            return;
        }
        int budget = SAMPLES_PER_TICK;
        Iterator<BiomeJob> iterator = JOBS.values().iterator();
        // Each job may use whatever budget the earlier jobs left, and the loop stops once the
        // budget is spent.
        while (iterator.hasNext() && budget > 0) {
            BiomeJob job = iterator.next();
            // A job is dropped without a message when the player check fails or the player is no
            // longer in the job's level.
            if (job.player.m_213877_() || job.player.m_9236_() != job.level) {
                iterator.remove();
                continue;
            }
            int before = job.samples;
            BlockPos found = job.run(budget);
            // samples only ever grows, so the difference is what this run used. A run can go up to
            // two samples over budget, because all three heights of a column are sampled together.
            budget -= job.samples - before;
            // A hit ends the job through found, and a finished scan with no hit ends it through
            // notFound; otherwise the job stays in the map for the next tick.
            if (found != null) {
                iterator.remove();
                found(job.player, job.level, found, job.label);
            } else if (job.done()) {
                iterator.remove();
                notFound(job.player, job.label);
            }
        }
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Logging out drops the player's job, so no search keeps running for a player who is gone.
        JOBS.remove(event.getEntity().m_20148_());
    }

    @Nullable
    private static ItemStack heldCompass(ServerPlayer player) {
        // Both hands are checked, main hand first, before the main inventory.
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            if (stack.m_150930_(ModItems.EXPLORER_COMPASS.get())) {
                return stack;
            }
        }
        // The hands are checked first, then the main inventory; the first matching stack is used.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_150930_(ModItems.EXPLORER_COMPASS.get())) {
                return stack;
            }
        }
        return null;
    }

    private static void found(ServerPlayer player, ServerLevel level, BlockPos pos, String label) {
        // The compass is looked up again, because a biome search can finish many ticks after it
        // started; without a compass the result is discarded.
        ItemStack compass = heldCompass(player);
        if (compass == null) {
            return;
        }
        CompassTarget.set(compass, new CompassTarget(GlobalPos.m_122643_(level.m_46472_(), pos), label));
        // The target's own y stands in for the player's, so the distance is horizontal: a target
        // 300 blocks east and 400 north reads about 500, whatever the heights.
        int distance = (int) Math.sqrt(pos.m_203198_(player.m_20185_(), pos.m_123342_(), player.m_20189_()));
        player.m_5661_(Component.m_237110_("message.smoothsurvival.compass.found",
                Component.m_237113_(label).m_130940_(ChatFormatting.AQUA), distance), true);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12107_,
                SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    private static void notFound(ServerPlayer player, String label) {
        player.m_5661_(Component.m_237110_("message.smoothsurvival.compass.not_found", label)
                .m_130940_(ChatFormatting.RED), true);
    }

    /** Ring-by-ring scan over the horizontal plane, throttled by the
     *  per-tick sample budget. */
    static final class BiomeJob {
        final ServerPlayer player;
        final ServerLevel level;
        final ResourceKey<Biome> target;
        final String label;
        /**
         * The origin is the player's column when the search started; moving afterwards does not
         * shift the scan.
         */
        final int originX, originZ;
        final int[] heights;
        final int maxRing;
        /**
         * The biome source and climate sampler are captured once, at construction, and reused for
         * every sample.
         */
        final BiomeSource source;
        final Climate.Sampler sampler;
        /**
         * ring is the current square ring, with 0 being the origin column; index is the position
         * along that ring; samples is the running total of biome lookups, which onServerTick diffs
         * to charge the budget.
         */
        int ring;
        int index;
        int samples;

        BiomeJob(ServerPlayer player, ServerLevel level, ResourceKey<Biome> target, String label,
                int originX, int originZ, int[] heights, int maxRing) {
            this.player = player;
            this.level = level;
            this.target = target;
            this.label = label;
            this.originX = originX;
            this.originZ = originZ;
            this.heights = heights;
            this.maxRing = maxRing;
            this.source = level.m_7726_().m_8481_().m_62218_();
            this.sampler = level.m_7726_().m_214994_().m_224579_();
        }

        boolean done() {
            // With maxRing 31, rings 0 to 31 are scanned, reaching 31 × 32 = 992 blocks from the
            // origin along each axis.
            return ring > maxRing;
        }

        /** Scans until the budget runs out, the scan is done or the biome is found. */
        @Nullable
        BlockPos run(int budgetSamples) {
            int startSamples = samples;
            while (!done() && samples - startSamples < budgetSamples) {
                int dx, dz;
                // Ring r is walked as four sides of 2r columns, 8r columns in all, each visited
                // once. For ring 1, indexes 0 to 7 give (-1,-1), (0,-1), (1,-1), (1,0), (1,1),
                // (0,1), (-1,1), (-1,0).
                if (ring == 0) {
                    dx = 0;
                    dz = 0;
                } else {
                    int side = ring * 2;
                    if (index < side) {
                        dx = -ring + index;
                        dz = -ring;
                    } else if (index < side * 2) {
                        dx = ring;
                        dz = -ring + (index - side);
                    } else if (index < side * 3) {
                        dx = ring - (index - side * 2);
                        dz = ring;
                    } else {
                        dx = -ring;
                        dz = ring - (index - side * 3);
                    }
                }
                // Offsets count columns and are scaled by STEP, so ring 2 lies 64 blocks from the
                // origin.
                int x = originX + dx * STEP;
                int z = originZ + dz * STEP;
                for (int y : heights) {
                    samples++;
                    // Block coordinates are converted to quarter positions, the resolution the
                    // biome source samples at.
                    Holder<Biome> biome = source.m_203407_(QuartPos.m_175400_(x), QuartPos.m_175400_(y),
                            QuartPos.m_175400_(z), sampler);
                    if (biome.m_203565_(target)) {
                        // The first match is returned with the height that matched; index is not
                        // advanced, but the caller removes the job on a hit.
                        return new BlockPos(x, y, z);
                    }
                }
                index++;
                // Ring 0 is a single column, so the scan moves to ring 1 after one step; any other
                // ring ends after 8r columns.
                if (ring == 0 || index >= ring * 8) {
                    ring++;
                    index = 0;
                }
            }
            return null;
        }
    }
}
