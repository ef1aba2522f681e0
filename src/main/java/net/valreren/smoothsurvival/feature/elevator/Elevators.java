package net.valreren.smoothsurvival.feature.elevator;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.valreren.smoothsurvival.config.ServerConfig;

/**
 * Elevators: stand on an elevator block and move up or down to the next
 * elevator of the same colour.
 *
 * <p>The move itself is a teleport of the player, sound, and a short cooldown
 * between uses.
 */
public final class Elevators {

    private Elevators() {
    }

    /** How soon the same player may use an elevator again. */
    private static final int COOLDOWN_TICKS = 6;
    /**
     * Keyed weakly by player, so entries for players no longer referenced drop out without
     * explicit removal.
     */
    private static final Map<ServerPlayer, Long> LAST_USE = new WeakHashMap<>();

    // ------------------------------------------------------------------------------------------
    // Finding the column
    // ------------------------------------------------------------------------------------------

    /**
     * The block an entity is standing on, if it is an elevator.
     *
     * <p>Looks half a block below the entity's feet.
     */
    @Nullable
    public static BlockPos standingOn(BlockGetter level, Entity entity) {
        // Half a block under the feet lands inside the block stood on. Example: feet at y 65.0
        // check y 64.5, which is block 64.
        BlockPos below = BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() - 0.5, entity.m_20189_());
        return level.m_8055_(below).m_60734_() instanceof ElevatorBlock ? below : null;
    }

    /**
     * The next elevator of the same colour in the given direction.
     *
     * @param from the elevator block under the player
     * @param up   {@code true} to go up, {@code false} to go down
     * @return the elevator block to land on, or {@code null}
     */
    @Nullable
    public static BlockPos findTarget(BlockGetter level, BlockPos from, boolean up, int range) {
        BlockState start = level.m_8055_(from);
        if (!(start.m_60734_() instanceof ElevatorBlock)) {
            return null;
        }
        DyeColor color = start.m_61143_(ElevatorBlock.COLOR);
        // A range of 0 or less finds nothing. The first same-colour elevator with room wins;
        // others are passed over.
        for (int i = 1; i <= range; i++) {
            BlockPos pos = from.m_6630_(up ? i : -i);
            // At the first position outside the build height the search ends instead of skipping
            // past it.
            if (level.m_151570_(pos)) {
                return null;
            }
            BlockState state = level.m_8055_(pos);
            if (state.m_60734_() instanceof ElevatorBlock
                    && state.m_61143_(ElevatorBlock.COLOR) == color
                    // Two blocks of headroom at the destination.
                    && roomFor(level, pos.m_7494_())
                    && roomFor(level, pos.m_6630_(2))) {
                return pos;
            }
        }
        return null;
    }

    private static boolean roomFor(BlockGetter level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // A position counts as room if its collision shape is empty and its fluid is not lava.
        // Other fluids do not block.
        return state.m_60812_(level, pos).m_83281_()
                && !state.m_60819_().m_205070_(FluidTags.f_13132_);
    }

    // ------------------------------------------------------------------------------------------
    // Using one
    // ------------------------------------------------------------------------------------------

    /** @return {@code true} if the player was moved */
    public static boolean move(ServerPlayer player, boolean up) {
        // These checks come before any lookup, so a rejected player costs no search.
        if (!ServerConfig.on(ServerConfig.ELEVATORS) || player.m_5833_() || player.m_20159_() || player.m_5803_()) {
            return false;
        }
        ServerLevel level = player.m_284548_();
        Long last = LAST_USE.get(player);
        // Game-time cooldown. Example: last use at 100; 105 is refused (5 < 6), 106 is allowed.
        if (last != null && level.m_46467_() - last < COOLDOWN_TICKS) {
            return false;
        }
        BlockPos from = standingOn(level, player);
        if (from == null) {
            return false;
        }
        BlockPos target = findTarget(level, from, up, ServerConfig.get(ServerConfig.ELEVATOR_RANGE));
        if (target == null) {
            return false;
        }
        // Recorded only once a target is found, so failed attempts start no cooldown.
        LAST_USE.put(player, level.m_46467_());
        Vec3 before = player.m_20182_();
        // Keep the horizontal position exactly: a straight column, no drift.
        player.m_6021_(player.m_20185_(), target.m_123342_() + 1.0, player.m_20189_());
        player.m_20256_(Vec3.f_82478_);
        player.f_19864_ = true;
        player.m_183634_();
        // The old position was captured before the move, so each end of the trip plays the sound.
        level.m_6263_(null, before.f_82479_, before.f_82480_, before.f_82481_, SoundEvents.f_11852_, SoundSource.BLOCKS, 0.4F, 1.6F);
        level.m_5594_(null, target.m_7494_(), SoundEvents.f_11852_, SoundSource.BLOCKS, 0.4F, 1.6F);
        return true;
    }
}
