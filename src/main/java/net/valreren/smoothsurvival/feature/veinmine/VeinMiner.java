package net.valreren.smoothsurvival.feature.veinmine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;

/**
 * Server-side orchestrator for vein-mining / tree-felling.
 *
 * <p>While a player holds the activation key (or breaks a natural tree's log with an axe), a
 * {@link BlockEvent.BreakEvent} plans a {@link Job}. Pending jobs run at the end of the server tick, breaking each
 * target with the player's tool; when enabled, drops and experience spawned meanwhile are gathered via
 * {@link #gather} and released together at the origin.
 */
public final class VeinMiner {

    /**
     * Per-player key state, keyed by UUID. No entry means not holding. Entries go on release and
     * on logout.
     */
    private static final Map<UUID, VeinShape> HOLDING = new ConcurrentHashMap<>();
    private static final List<Job> PENDING = new ArrayList<>();
    /** Job currently executing its block-breaks; entity-join drops within it are gathered. */
    @Nullable private static Job active;

    private VeinMiner() {}

    /** Sets the client-held flag with the default vein shape. */
    public static void setHolding(ServerPlayer player, boolean holding) {
        setHolding(player, holding, VeinShape.VEIN);
    }

    /** Sets the client-held flag + the chosen shape (cleared on logout). */
    public static void setHolding(ServerPlayer player, boolean holding, VeinShape shape) {
        if (holding) {
            HOLDING.put(player.m_20148_(), shape);
        } else {
            HOLDING.remove(player.m_20148_());
        }
    }

    public static boolean isHolding(ServerPlayer player) {
        return HOLDING.containsKey(player.m_20148_());
    }

    public static VeinShape shape(ServerPlayer player) {
        return HOLDING.getOrDefault(player.m_20148_(), VeinShape.VEIN);
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        HOLDING.remove(event.getEntity().m_20148_());
    }

    /** Plans a job whenever a qualifying block is broken while the key is held or it's tree-felling. */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onBreak(BlockEvent.BreakEvent event) {
        // A running job's own breaks raise break events too; the active check stops them from
        // planning nested jobs.
        if (active != null || !ServerConfig.on(ServerConfig.VEIN_MINING)) return;
        if (!(event.getPlayer() instanceof ServerPlayer player) || player instanceof FakePlayer) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        var initial = event.getState();
        var job = plan(level, player, event.getPos(), initial);
        // Queued, not run here, so the triggering break finishes before the extra blocks go.
        if (job != null) PENDING.add(job);
    }

    /** Builds a {@link Job} or null if no extra blocks should be mined. */
    public static @Nullable Job plan(ServerLevel level, ServerPlayer player, BlockPos pos, BlockState initial) {
        boolean holding = isHolding(player);
        var toolStack = player.m_21205_();
        // Holding the key always wins. Felling needs the key released, the tree-felling option on,
        // and a tool that can dig as an axe.
        boolean felling = !holding && ServerConfig.on(ServerConfig.TREE_FELLING) && !player.m_6144_()
                && initial.m_204336_(BlockTags.f_13106_) && toolStack.canPerformAction(ToolActions.AXE_DIG);
        if (!holding && !felling) return null;
        // Non-VEIN shapes skip the vein search and matcher and use fixed footprints instead.
        if (holding && shape(player) != VeinShape.VEIN) return planShape(level, player, pos, initial, shape(player), toolStack);
        if (!VeinSearch.canStart(initial, holding && ServerConfig.on(ServerConfig.VEIN_ANY_BLOCK))) return null;
        if (initial.m_60800_(level, pos) < 0) return null; // unbreakable
        if (!player.m_7500_() && ServerConfig.on(ServerConfig.VEIN_REQUIRE_TOOL) && !player.m_36298_(initial)) return null;
        var matcher = VeinSearch.matcher(initial);
        // The search result includes the origin, which the player is already breaking, so one
        // extra slot is asked for. For example, max 64 searches 65 and yields at most 64 targets.
        int max = ServerConfig.get(ServerConfig.VEIN_MAX_BLOCKS) + 1;
        var ordered = VeinSearch.find(level, pos, matcher, max);
        if (ordered.size() <= 1) return null; // nothing extra to mine
        if (felling && !VeinSearch.isNaturalTree(level, ordered)) return null;
        // Drops the origin from the targets. Job copies the list, so this sublist view is not
        // kept.
        return new Job(player, level, pos, matcher, ordered.subList(1, ordered.size()), toolStack.m_41720_());
    }

    private static @Nullable Job planShape(ServerLevel level, ServerPlayer player, BlockPos center, BlockState initial,
                                           VeinShape shape, ItemStack tool) {
        boolean requireTool = ServerConfig.on(ServerConfig.VEIN_REQUIRE_TOOL);
        if (!VeinShape.canDig(level, center, initial, player, requireTool)) return null;
        var targets = new ArrayList<BlockPos>();
        // The center is skipped because the player is already breaking it.
        for (var pos : shape.positions(center, face(player, center), player.m_146904_(), depth(shape))) {
            if (pos.equals(center) || level.m_151570_(pos)) continue;
            if (VeinShape.canDig(level, pos, level.m_8055_(pos), player, requireTool)) targets.add(pos);
            // The cap is checked after adding, so targets never exceed the configured maximum.
            if (targets.size() >= ServerConfig.get(ServerConfig.VEIN_MAX_BLOCKS)) break;
        }
        if (targets.isEmpty()) return null;
        // Shape targets need not match the initial block; at break time they only have to still be plain solid blocks.
        Predicate<BlockState> diggable = s -> !s.m_60795_() && s.m_60819_().m_76178_() && !s.m_155947_();
        return new Job(player, level, center, diggable, targets, tool.m_41720_());
    }

    public static int depth(VeinShape shape) {
        int requested = ServerConfig.get(ServerConfig.VEIN_TUNNEL_LENGTH);
        int area = shape == VeinShape.TUNNEL_1X2 ? 2 : 9;
        // The layer count is capped so the layers roughly fit the block budget, and is never below
        // 1. With max 64, 3x3 gives (64+9)/9 = 8 layers and 1x2 gives (64+2)/2 = 33. planShape
        // still cuts at 64.
        return Math.max(1, Math.min(requested, (ServerConfig.get(ServerConfig.VEIN_MAX_BLOCKS) + area) / area));
    }

    private static Direction face(ServerPlayer player, BlockPos pos) {
        // Prefers the face of a fresh ray hit on this exact block. Otherwise the face comes from
        // the vector from the block center to the eye.
        var hit = player.m_19907_(player.getBlockReach(), 1F, false);
        if (hit instanceof BlockHitResult blockHit && blockHit.m_82425_().equals(pos)) return blockHit.m_82434_();
        var eye = player.m_146892_();
        var center = Vec3.m_82512_(pos);
        return Direction.m_122366_(eye.f_82479_ - center.f_82479_, eye.f_82480_ - center.f_82480_, eye.f_82481_ - center.f_82481_);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || PENDING.isEmpty()) return;
        // Snapshot first, so anything queued while jobs run waits for the next tick instead of
        // changing the list under iteration.
        var batch = new ArrayList<>(PENDING);
        PENDING.clear();
        for (var job : batch) {
            run(job);
        }
    }

    /** Executes a job: breaks every target still matching, then scoops the drops. */
    public static int run(Job job) {
        var player = job.player;
        // The job is dropped, breaking nothing, if the player was removed, changed level, or no
        // longer holds the planned item.
        if (player.m_213877_() || player.m_9236_() != job.level || player.m_21205_().m_41720_() != job.toolItem) return 0;
        boolean survival = !player.m_7500_();
        // Read the exhaustion knob defensively: a job could run before server-config load.
        float exhaustion = ServerConfig.SPEC.isLoaded() ? ServerConfig.VEIN_EXHAUSTION.get().floatValue()
                : ServerConfig.VEIN_EXHAUSTION.getDefault().floatValue();
        boolean protectTools = ServerConfig.on(ServerConfig.VEIN_PROTECT_TOOLS);
        int broken = 0;
        // While active is set, drops and orbs in this level are captured by onEntityJoin. The
        // finally block clears it even if a break throws.
        active = job;
        try {
            for (var pos : job.targets) {
                var state = job.level.m_8055_(pos);
                if (!job.matcher.test(state)) continue; // already mined or no longer matching
                var heldTool = player.m_21205_();
                if (survival) {
                    // Stop once the player is starving.
                    if (exhaustion > 0 && player.m_36324_().m_38702_() <= 0) {
                        player.m_5661_(Component.m_237115_("message.smoothsurvival.vein.hungry"), true);
                        break;
                    }
                    // Stop one block BEFORE a damageable tool would break.
                    if (protectTools && heldTool.m_41763_() && heldTool.m_41776_() - heldTool.m_41773_() <= 1) {
                        player.m_5661_(Component.m_237115_("message.smoothsurvival.vein.tool"), true);
                        break;
                    }
                    if (heldTool.m_41720_() != job.toolItem) break; // tool changed or broke mid-run → stop
                }
                // Breaks the block as the player would, applying tool wear and drops.
                if (player.f_8941_.m_9280_(pos)) {
                    broken++;
                    // Exhaustion is charged per extra block actually broken.
                    if (survival) player.m_36399_(exhaustion);
                    // Send the block-break particles/sound event to the player.
                    player.f_8906_.m_9829_(new ClientboundLevelEventPacket(2001, pos, Block.m_49956_(state), false));
                }
            }
        } finally {
            active = null;
        }
        // Runs after active is cleared; otherwise onEntityJoin would cancel the very entities
        // spawned here.
        job.spawnGathered();
        return broken;
    }

    /** Funnels drops spawned during a vein job into the job's gather list instead of scattering. */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        var job = active;
        // Only entities joining the job's level are captured. With gathering off, drops spawn
        // normally.
        if (job == null || event.getLevel() != job.level || !ServerConfig.on(ServerConfig.VEIN_GATHER_DROPS)) return;
        if (event.getEntity() instanceof ItemEntity item) {
            job.gather(item.m_32055_());
            event.setCanceled(true);
        } else if (event.getEntity() instanceof ExperienceOrb orb) {
            // Accumulate across the whole vein; spawn once at flush.
            job.experience += orb.m_20801_();
            event.setCanceled(true);
        }
    }

    /** A single vein-mine operation and its gathered drops. Mutable but driven only on the server thread. */
    public static final class Job {
        final ServerPlayer player;
        final ServerLevel level;
        final BlockPos origin;
        final Predicate<BlockState> matcher;
        final List<BlockPos> targets;
        final Item toolItem;
        final List<ItemStack> gathered = new ArrayList<>();
        int experience;

        Job(ServerPlayer player, ServerLevel level, BlockPos origin, Predicate<BlockState> matcher,
            List<BlockPos> targets, Item toolItem) {
            this.player = player;
            this.level = level;
            this.origin = origin.m_7949_();
            this.matcher = matcher;
            this.targets = new ArrayList<>(targets);
            this.toolItem = toolItem;
        }

        /** Ordered blocks this job will break. */
        public List<BlockPos> targets() {
            return targets;
        }

        /** Merges a drop into existing partial stacks before adding a new stack. */
        void gather(ItemStack drop) {
            // Fills existing same-item partial stacks first. For example, 60/64 plus a drop of 10
            // moves 4, and the remaining 6 becomes a new stack.
            for (var stack : gathered) {
                if (ItemStack.m_150942_(stack, drop) && stack.m_41613_() < stack.m_41741_()) {
                    int moved = Math.min(drop.m_41613_(), stack.m_41741_() - stack.m_41613_());
                    stack.m_41769_(moved);
                    drop = drop.m_255036_(drop.m_41613_() - moved);
                    if (drop.m_41619_()) return;
                }
            }
            gathered.add(drop.m_41777_());
        }

        void spawnGathered() {
            // Drops are released at the origin and the lists reset, so a second call spawns
            // nothing.
            for (var stack : gathered) {
                Block.m_49840_(level, origin, stack); // normal item entity at the vein origin
            }
            gathered.clear();
            if (experience > 0) {
                ExperienceOrb.m_147082_(level, Vec3.m_82512_(origin), experience);
            }
            experience = 0;
        }
    }
}
