/*
 * Server-side rules for waystones: name cleaning, each player's discovered set, and the use,
 * teleport and rename actions. use registers the clicked waystone, marks it discovered and sends a
 * list built by entries, which also prunes ids gone from the registry. teleport and rename
 * re-check distance, permission and discovery, and the cost is recomputed here. Discoveries live
 * in player NBT, and onClone carries them onto a recreated player.
 */
package net.valreren.smoothsurvival.feature.waystone;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads;

public final class Waystones {

    public static final int MAX_NAME = 32;
    private static final String DISCOVERED = "smoothsurvival:discovered_waystones";

    private Waystones() {}

    /**
     * Strips formatting codes, drops control characters (below 32 and DEL), trims, cuts to
     * MAX_NAME and trims again, then falls back to "Waystone" if nothing is left. A 40-letter name
     * keeps its first 32 letters, and an all-space name becomes "Waystone".
     */
    public static String cleanName(String raw) {
        String stripped = ChatFormatting.m_126649_(raw);
        StringBuilder clean = new StringBuilder();
        for (char c : (stripped == null ? "" : stripped).toCharArray()) {
            if (c >= 32 && c != 127) {
                clean.append(c);
            }
        }
        String result = clean.toString().trim();
        if (result.length() > MAX_NAME) {
            result = result.substring(0, MAX_NAME).trim();
        }
        return result.isEmpty() ? "Waystone" : result;
    }

    // ---- per-player discovery, persisted in player data ----

    static Set<UUID> known(ServerPlayer player) {
        Set<UUID> ids = new HashSet<>();
        // 11 = int array tag type, the form UUIDs are stored in
        ListTag list = player.getPersistentData().m_128437_(DISCOVERED, 11);
        for (Tag tag : list) {
            ids.add(NbtUtils.m_129233_(tag));
        }
        return ids;
    }

    /**
     * Replaces the stored list entirely, so any id left out of the set is forgotten.
     */
    static void setKnown(ServerPlayer player, Set<UUID> ids) {
        ListTag list = new ListTag();
        for (UUID id : ids) {
            list.add(NbtUtils.m_129226_(id));
        }
        player.getPersistentData().m_128365_(DISCOVERED, list);
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        CompoundTag old = event.getOriginal().getPersistentData();
        if (old.m_128441_(DISCOVERED)) {
            event.getEntity().getPersistentData()
                    .m_128365_(DISCOVERED, old.m_128437_(DISCOVERED, 11).m_6426_());
        }
    }

    public static boolean isDiscovered(ServerPlayer player, UUID id) {
        return known(player).contains(id);
    }

    /** @return true when newly discovered. */
    public static boolean discover(ServerPlayer player, UUID id) {
        Set<UUID> known = known(player);
        if (!known.add(id)) {
            return false;
        }
        setKnown(player, known);
        return true;
    }

    /**
     * Anyone may rename an unowned waystone; an owned one may be renamed only by its owner or by a
     * player with permission level 2 or higher.
     */
    public static boolean canRename(ServerPlayer player, WaystoneBlockEntity waystone) {
        return waystone.owner() == null || waystone.owner().equals(player.m_20148_()) || player.m_20310_(2);
    }

    // ---- usage ----

    public static void use(ServerPlayer player, BlockPos pos) {
        if (!ServerConfig.on(ServerConfig.WAYSTONES)) {
            player.m_5661_(Component.m_237115_("message.smoothsurvival.waystone.disabled"), true);
            return;
        }
        ServerLevel level = player.m_284548_();
        if (!(level.m_7702_(pos) instanceof WaystoneBlockEntity waystone)) {
            return;
        }

        // Make sure the waystone has an id and a registry entry before it is discovered or listed.
        waystone.ensureRegistered(level, null, null);
        // The message, sound and particles play only on this player's first use of this waystone,
        // while the list screen opens on every use.
        if (waystone.id() != null && discover(player, waystone.id())) {
            player.m_5661_(Component.m_237110_("message.smoothsurvival.waystone.discovered",
                    Component.m_237113_(waystone.name()).m_130940_(ChatFormatting.AQUA)), false);
            level.m_5594_(null, pos, SoundEvents.f_276532_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_8767_(ParticleTypes.f_123810_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.8,
                    pos.m_123343_() + 0.5, 20, 0.3, 0.4, 0.3, 0.05);
        }

        Net.toPlayer(player, new Payloads.OpenWaystones(pos, waystone.name(), canRename(player, waystone),
                entries(player, level.m_46472_(), pos, waystone.id())));
    }

    public static List<Payloads.WaystoneEntry> entries(ServerPlayer player, ResourceKey<Level> fromDimension,
                                                       BlockPos fromPos, UUID currentId) {
        WaystoneData data = WaystoneData.get(player.m_20194_());
        Set<UUID> known = known(player);
        List<Payloads.WaystoneEntry> entries = new ArrayList<>();
        boolean changed = false;
        // Iterates over a copy because dead ids are removed from known inside the loop; the pruned
        // set is saved once, after the loop.
        for (UUID id : Set.copyOf(known)) {
            WaystoneData.Waystone waystone = data.get(id);
            if (waystone == null) {
                // The waystone was broken/lost: forget it so the list never offers a dead destination.
                known.remove(id);
                changed = true;
                continue;
            }
            if (id.equals(currentId)) {
                continue;
            }
            entries.add(new Payloads.WaystoneEntry(id, waystone.name(), waystone.dimension().m_135782_(),
                    waystone.pos(), cost(player, fromDimension, fromPos, waystone)));
        }
        if (changed) {
            setKnown(player, known);
        }
        // Same-dimension entries come first because false sorts before true. Each group is then
        // ordered by squared distance from fromPos, which gives the same order as true distance.
        entries.sort(Comparator
                .comparing((Payloads.WaystoneEntry e) -> !e.dimension().equals(fromDimension.m_135782_()))
                .thenComparingDouble(e -> e.pos().m_123331_(fromPos)));
        return entries;
    }

    /**
     * Creative players pay nothing, and another dimension costs a flat configured amount.
     * Otherwise the cost is whole levels per configured block step, capped at the configured
     * maximum. For example, 300 blocks at 100 blocks per level gives floor(3.0) = 3, or the
     * maximum if that is lower, while 99 blocks costs 0.
     */
    public static int cost(ServerPlayer player, ResourceKey<Level> fromDimension, BlockPos fromPos,
                           WaystoneData.Waystone target) {
        if (player.m_7500_()) {
            return 0;
        }
        if (!target.dimension().equals(fromDimension)) {
            return ServerConfig.get(ServerConfig.WAYSTONE_DIMENSION_COST);
        }
        double blocks = Math.sqrt(fromPos.m_123331_(target.pos()));
        // Clamped to at least 1, so a zero setting cannot cause a division by zero.
        int perLevel = Math.max(1, ServerConfig.get(ServerConfig.WAYSTONE_BLOCKS_PER_LEVEL));
        return Math.min(ServerConfig.get(ServerConfig.WAYSTONE_MAX_COST), (int) Math.floor(blocks / perLevel));
    }

    public static boolean teleport(ServerPlayer player, BlockPos fromPos, UUID targetId) {
        if (!ServerConfig.on(ServerConfig.WAYSTONES)) {
            return false;
        }
        // Only a player standing near the source waystone may teleport from it.
        if (player.m_20238_(Vec3.m_82512_(fromPos)) > 64.0) {
            return false;
        }
        ServerLevel level = player.m_284548_();
        if (!(level.m_7702_(fromPos) instanceof WaystoneBlockEntity source) || source.id() == null) {
            return false;
        }
        // The player cannot teleport to the waystone they are standing at, or to one they have not
        // discovered.
        if (source.id().equals(targetId) || !isDiscovered(player, targetId)) {
            return false;
        }

        WaystoneData data = WaystoneData.get(player.m_20194_());
        WaystoneData.Waystone target = data.get(targetId);
        ServerLevel targetLevel = target == null ? null : player.m_20194_().m_129880_(target.dimension());
        if (target == null || targetLevel == null) {
            return false;
        }

        // The target block is no longer a waystone: drop it from the registry.
        if (!(targetLevel.m_7702_(target.pos()) instanceof WaystoneBlockEntity)) {
            // Only the registry entry is removed here; the player's discovered id is pruned the
            // next time entries builds the list.
            data.remove(targetId);
            player.m_5661_(
                    Component.m_237110_("message.smoothsurvival.waystone.gone", target.name()), true);
            return false;
        }

        // Levels are checked before anything changes, so a refused teleport takes nothing.
        int cost = cost(player, level.m_46472_(), fromPos, target);
        if (player.f_36078_ < cost) {
            player.m_5661_(Component.m_237110_("message.smoothsurvival.waystone.cost", cost)
                    .m_130940_(ChatFormatting.RED), true);
            return false;
        }

        // arrivalSpot always returns a position, so nothing after this point can refuse the
        // teleport once levels are spent.
        Vec3 arrival = arrivalSpot(targetLevel, target);

        if (cost > 0) {
            player.m_6749_(-cost);
        }
        level.m_8767_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                40, 0.4, 0.8, 0.4, 0.3);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 0.8F, 1.0F);

        // The player arrives facing the same way as the waystone's front, with level pitch; fall
        // distance is reset so the move does not count toward a fall.
        player.m_8999_(targetLevel, arrival.f_82479_, arrival.f_82480_, arrival.f_82481_,
                target.facing().m_122435_(), 0.0F);
        player.m_183634_();

        targetLevel.m_8767_(ParticleTypes.f_123789_, arrival.f_82479_, arrival.f_82480_ + 1.0, arrival.f_82481_,
                40, 0.4, 0.8, 0.4, 0.05);
        targetLevel.m_5594_(null, BlockPos.m_274446_(arrival), SoundEvents.f_11852_,
                SoundSource.PLAYERS, 0.8F, 1.2F);
        return true;
    }

    /**
     * A free spot beside the waystone, preferring the block its front face points at; otherwise two blocks
     * above it.
     */
    public static Vec3 arrivalSpot(ServerLevel level, WaystoneData.Waystone target) {
        Direction facing = target.facing();
        // Tries the front first, then clockwise, counter-clockwise and the back. For a
        // north-facing waystone at (10,64,10) the spots are (10,64,9), (11,64,10), (9,64,10) and
        // then (10,64,11).
        for (Direction dir : new Direction[]{facing, facing.m_122427_(), facing.m_122428_(), facing.m_122424_()}) {
            BlockPos spot = target.pos().m_121945_(dir);
            // Both the spot and the block above it must be free, so a two-block-tall player fits.
            if (free(level, spot) && free(level, spot.m_7494_())) {
                return Vec3.m_82539_(spot);
            }
        }
        // The fallback two blocks above the waystone is not checked for free space.
        return Vec3.m_82539_(target.pos().m_6630_(2));
    }

    private static boolean free(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // A block counts as free only if it has no collision shape and no fluid, so spots holding
        // water or lava are passed over.
        return state.m_60812_(level, pos).m_83281_() && state.m_60819_().m_76178_();
    }

    public static boolean rename(ServerPlayer player, BlockPos pos, String newName) {
        if (player.m_20238_(Vec3.m_82512_(pos)) > 64.0) {
            return false;
        }
        ServerLevel level = player.m_284548_();
        if (!(level.m_7702_(pos) instanceof WaystoneBlockEntity waystone) || !canRename(player, waystone)) {
            return false;
        }
        // The name is cleaned here because WaystoneBlockEntity.rename stores whatever it is given.
        waystone.rename(level, cleanName(newName));
        return true;
    }
}
