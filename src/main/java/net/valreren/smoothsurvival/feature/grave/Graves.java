package net.valreren.smoothsurvival.feature.grave;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.registry.ModBlocks;

/**
 * onDeath and onExperience stash data per player UUID. onDrops removes and uses it to build the
 * grave.
 */
public final class Graves {

    /** Inventory slots captured at death, indexed by slot, used to remember where each stack came from. */
    private static final Map<UUID, List<ItemStack>> SLOT_SNAPSHOTS = new HashMap<>();
    /** Experience points recorded at death, awaiting drop resolution. */
    private static final Map<UUID, Integer> PENDING_XP = new HashMap<>();

    /**
     * Blocks in each direction, giving a 17×17×17 cube around the preferred spot.
     */
    private static final int SEARCH_RADIUS = 8;

    private Graves() {}

    private static boolean enabledFor(Object entity) {
        return entity instanceof ServerPlayer player
                && !(player instanceof FakePlayer)
                && ServerConfig.on(ServerConfig.GRAVES);
    }

    /** Captures a copy of every inventory slot at death so the slot layout can be restored later. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDeath(LivingDeathEvent event) {
        if (!enabledFor(event.getEntity())) return;
        Inventory inventory = ((Player) event.getEntity()).m_150109_();
        // Copies are taken so that later changes to the inventory don't alter the snapshot.
        List<ItemStack> snapshot = new ArrayList<>(inventory.m_6643_());
        for (int i = 0; i < inventory.m_6643_(); i++) {
            snapshot.add(inventory.m_8020_(i).m_41777_());
        }
        SLOT_SNAPSHOTS.put(event.getEntity().m_20148_(), snapshot);
    }

    /**
     * Records the experience to store in the grave (all of it when configured and the player
     * doesn't keep it, otherwise the normally dropped amount) and stops it from dropping as orbs.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onExperience(LivingExperienceDropEvent event) {
        if (!enabledFor(event.getEntity())) return;
        Player player = (Player) event.getEntity();
        int xp = ServerConfig.on(ServerConfig.GRAVE_KEEP_ALL_XP)
                && !player.m_9236_().m_46469_().m_46207_(GameRules.f_46133_)
                ? totalExperience(player)
                : event.getDroppedExperience();
        PENDING_XP.put(player.m_20148_(), xp);
        // Orbs are suppressed here. The amount goes into the grave, or is spawned as orbs in
        // onDrops when no grave is made.
        event.setDroppedExperience(0);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDrops(LivingDropsEvent event) {
        if (!enabledFor(event.getEntity())) return;
        ServerPlayer player = (ServerPlayer) event.getEntity();
        // Removed so entries don't linger. Without a snapshot every stack gets slot -1 and later
        // goes to a free slot.
        List<ItemStack> snapshot = SLOT_SNAPSHOTS.remove(player.m_20148_());
        Integer pendingXp = PENDING_XP.remove(player.m_20148_());
        int xp = pendingXp == null ? 0 : pendingXp;

        ServerLevel level = player.m_284548_();
        List<GraveBlockEntity.Entry> entries = new ArrayList<>();
        // Marks snapshot slots already matched, so two identical stacks get two different slots.
        boolean[] used = snapshot == null ? new boolean[0] : new boolean[snapshot.size()];

        for (ItemEntity drop : event.getDrops()) {
            ItemStack stack = drop.m_32055_();
            if (stack.m_41619_()) continue;
            entries.add(new GraveBlockEntity.Entry(matchSlot(snapshot, used, stack), stack.m_41777_()));
        }
        // With nothing to store, no grave is made and vanilla drops go ahead.
        if (entries.isEmpty() && xp <= 0) return;

        BlockPos spot = findSpot(level, player.m_20183_());
        if (spot == null) {
            // No room anywhere: leave the stuff on the ground rather than destroying it.
            if (xp > 0) ExperienceOrb.m_147082_(level, player.m_20182_(), xp);
            return;
        }

        // The grave faces opposite the player's direction. WATERLOGGED follows the fluid already
        // at the spot.
        BlockState state = ModBlocks.GRAVE.get().m_49966_()
                .m_61124_(GraveBlock.FACING, player.m_6350_().m_122424_())
                .m_61124_(GraveBlock.WATERLOGGED, level.m_6425_(spot).m_192917_(Fluids.f_76193_)
                        && level.m_6425_(spot).m_76170_());
        level.m_46597_(spot, state);

        if (level.m_7702_(spot) instanceof GraveBlockEntity grave) {
            grave.fill(player, entries, xp);
            // Drops are cancelled only once the grave entity exists; otherwise the items fall as
            // usual.
            event.setCanceled(true);
            player.m_213846_(message(level, spot, grave.itemCount()));
        } else if (xp > 0) {
            ExperienceOrb.m_147082_(level, player.m_20182_(), xp);
        }
    }

    private static Component message(Level level, BlockPos pos, int count) {
        Component location = Component.m_237113_(pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_())
                .m_130940_(ChatFormatting.GOLD);
        String dimension = level.m_46472_().m_135782_().toString();
        // The dimension id is added only outside the Overworld.
        Component where = level.m_46472_() == Level.f_46428_
                ? location
                : Component.m_237110_("message.smoothsurvival.grave.in_dimension", location, dimension);
        return Component.m_237110_("message.smoothsurvival.grave.created", count, where)
                .m_130940_(ChatFormatting.GRAY);
    }

    /** Finds the first snapshot slot holding an identical stack, so each match is only used once. */
    private static int matchSlot(@Nullable List<ItemStack> snapshot, boolean[] used, ItemStack stack) {
        // -1 means no slot was found; giveBack treats that stack as overflow.
        if (snapshot == null) return -1;
        for (int i = 0; i < snapshot.size(); i++) {
            if (!used[i] && ItemStack.m_41728_(snapshot.get(i), stack)) {
                used[i] = true;
                return i;
            }
        }
        return -1;
    }

    /** Total experience points from the player's levels and level progress, clamped to the int range. */
    public static int totalExperience(Player player) {
        // The sum is kept as a long so that very high levels cannot overflow before the clamp.
        long total = 0;
        for (int level = 0; level < player.f_36078_; level++) {
            total += pointsForLevel(level);
        }
        total += Math.round(player.f_36080_ * player.m_36323_());
        return (int) Math.min(Integer.MAX_VALUE, total);
    }

    private static int pointsForLevel(int level) {
        // Level 30 to 31 costs 112 and 31 to 32 costs 121. Level 15 costs 37 and level 14 costs
        // 35.
        if (level >= 30) return 112 + (level - 30) * 9;
        if (level >= 15) return 37 + (level - 15) * 5;
        return 7 + level * 2;
    }

    /**
     * Finds a free space to place the grave: the death point (clamped to the build limits), then
     * up to {@value #SEARCH_RADIUS} blocks away. Spots with solid ground below are preferred.
     */
    @Nullable
    public static BlockPos findSpot(ServerLevel level, BlockPos deathPos) {
        int minY = level.m_141937_();
        int maxY = level.m_151558_() - 1;
        BlockPos preferred = deathPos;

        // The death was below the lowest buildable Y, for example in the void.
        if (deathPos.m_123342_() < minY) {
            // Below the world: use the surface of the same column, or the world spawn if that column is empty.
            int surface = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, deathPos.m_123341_(), deathPos.m_123343_());
            if (surface <= minY) {
                BlockPos spawn = level.m_220360_();
                surface = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, spawn.m_123341_(), spawn.m_123343_());
                // Kept at least one above minY, even when the spawn column is empty.
                preferred = new BlockPos(spawn.m_123341_(), Math.max(surface, minY + 1), spawn.m_123343_());
            } else {
                preferred = new BlockPos(deathPos.m_123341_(), surface, deathPos.m_123343_());
            }
        }
        // The Y is clamped into the build range. Death points above the top are moved down too.
        preferred = new BlockPos(preferred.m_123341_(), Mth.m_14045_(preferred.m_123342_(), minY, maxY),
                preferred.m_123343_());

        // Prefer a spot resting on solid ground; otherwise take any free spot.
        BlockPos spot = search(level, preferred, true);
        return spot != null ? spot : search(level, preferred, false);
    }

    @Nullable
    private static BlockPos search(ServerLevel level, BlockPos center, boolean requireGround) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int radius = 0; radius <= SEARCH_RADIUS; radius++) {
            for (int yOff = 0; yOff <= 2 * radius; yOff++) {
                // Offsets run 0, +1, -1, +2, -2 and so on, so nearer heights are tried first and
                // above comes before below.
                int dy = ((yOff + 1) / 2) * (yOff % 2 == 1 ? 1 : -1);
                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        // Only the outer shell of this radius is checked, since everything inside
                        // was tried at smaller radii.
                        if (Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz))) != radius) continue;
                        pos.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
                        if (isValid(level, pos, requireGround)) {
                            // The mutable position is reused, so an immutable copy is returned.
                            return pos.m_7949_();
                        }
                    }
                }
            }
        }
        return null;
    }

    private static boolean isValid(ServerLevel level, BlockPos pos, boolean requireGround) {
        // Spots outside the build height or the world border, or not loaded, are rejected.
        if (level.m_151570_(pos) || !level.m_6857_().m_61937_(pos)
                || !level.m_46749_(pos)) {
            return false;
        }
        BlockState state = level.m_8055_(pos);
        if (!state.m_247087_() || state.m_155947_()) return false;
        if (!requireGround) return true;

        FluidState fluid = state.m_60819_();
        if (fluid.m_205070_(FluidTags.f_13132_) || !(fluid.m_76178_() || fluid.m_76170_())) {
            return false; // no lava and no flowing fluid
        }
        BlockPos below = pos.m_7495_();
        // The block below must offer a sturdy upward face.
        return level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }
}
