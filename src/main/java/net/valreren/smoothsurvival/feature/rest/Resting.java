/*
 * Lets players sleep where they stand without a bed, and sit on bottom slabs or bottom-half
 * stairs. sleepInBag runs config, dimension, ground, time and monster checks, then adds the
 * player's UUID to IN_BAG and starts sleep at their feet. The sleeping-location handler allows
 * sleep for players in that set, and the wake-up handler removes them. The right-click handler
 * checks the hand, the seat and the space above it, cancels the interaction, and on the server
 * hands off to SeatEntity.sit.
 */
package net.valreren.smoothsurvival.feature.rest;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.entity.player.SleepingLocationCheckEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.util.Reflection;

/** Sleeping bags and sitting on slabs and stairs. */
public final class Resting {
    /**
     * Concurrent set of UUIDs of players sleeping in a bag; an entry lasts from sleepInBag until
     * that player's wake-up event.
     */
    private static final Set<UUID> IN_BAG = ConcurrentHashMap.newKeySet();
    /**
     * Resolved once when the class loads; sleepInBag writes to it only when it is non-null.
     */
    private static final Field SLEEP_COUNTER = Reflection.field(Player.class, "f_36110_");

    private Resting() {}

    public static boolean isInBag(Player player) {
        return IN_BAG.contains(player.m_20148_());
    }

    public static boolean sleepInBag(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        // These first rejections return false without sending any message.
        if (!ServerConfig.on(ServerConfig.SLEEPING_BAGS) || player.m_5803_() || !player.m_6084_()) return false;

        // Each rejection below sends a translated message and returns false, so only the first
        // failing check is reported.
        if (!level.m_6042_().f_63862_()) {
            player.m_5661_(Component.m_237115_("message.smoothsurvival.sleeping_bag.dimension"), true);
            return false;
        }
        if (!player.m_20096_() || player.m_20159_()) {
            player.m_5661_(Component.m_237115_("message.smoothsurvival.sleeping_bag.ground"), true);
            return false;
        }
        if (level.m_46461_()) {
            player.m_5661_(Component.m_237115_("block.minecraft.bed.no_sleep"), true);
            return false;
        }

        Vec3 pos = player.m_20182_();
        // A monster counts only inside a box 8 blocks out horizontally and 5 vertically around the
        // player, and only if its m_6935_ test against the player passes; a monster 6 blocks below
        // is ignored. Players passing m_7500_ skip the search.
        boolean danger = !player.m_7500_() && !level.m_6443_(Monster.class,
                new AABB(pos.f_82479_ - 8, pos.f_82480_ - 5, pos.f_82481_ - 8, pos.f_82479_ + 8, pos.f_82480_ + 5, pos.f_82481_ + 8),
                monster -> monster.m_6935_(player)).isEmpty();
        if (danger) {
            player.m_5661_(Component.m_237115_("block.minecraft.bed.not_safe"), true);
            return false;
        }

        BlockPos foot = player.m_20183_();
        // The UUID is added before sleep starts, so any sleeping-location check that runs
        // afterwards already finds it and allows the bed-less spot.
        IN_BAG.add(player.m_20148_());
        player.m_5802_(foot);
        // An access failure is ignored, which leaves the counter unchanged.
        try { if (SLEEP_COUNTER != null) SLEEP_COUNTER.setInt(player, 0); } catch (IllegalAccessException ignored) {}
        level.m_8878_();
        player.m_6021_(pos.f_82479_, foot.m_123342_() + 0.1, pos.f_82481_);   // keep the player at their own spot on the ground
        return true;
    }

    @SubscribeEvent
    public static void onSleepingLocation(SleepingLocationCheckEvent event) {
        // Only bag sleepers get ALLOW; for everyone else the event's result is left as it was.
        if (event.getEntity() instanceof Player player && isInBag(player)) {
            event.setResult(Event.Result.ALLOW);
        }
    }

    @SubscribeEvent
    public static void onWakeUp(PlayerWakeUpEvent event) {
        // Removes on every wake-up; removing a UUID that is not in the set does nothing.
        IN_BAG.remove(event.getEntity().m_20148_());
    }

    /** Right-click a seat with an empty main hand to sit on it, if the space above is free. */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        // Off-hand events are ignored so one click is handled once; a non-empty main hand, the
        // m_36341_ or m_20159_ states, or the config being off also stop it.
        if (event.getHand() != InteractionHand.MAIN_HAND
                || !player.m_21205_().m_41619_()
                || player.m_36341_() || player.m_20159_()
                || !ServerConfig.on(ServerConfig.SITTING)) return;

        BlockPos seat = event.getPos();
        BlockState state = event.getLevel().m_8055_(seat);
        // The block above the seat must have an empty m_60812_ shape, so a slab or stair covered
        // by a full block is refused.
        if (!isSeat(state) || !event.getLevel().m_8055_(seat.m_7494_()).m_60812_(event.getLevel(), seat.m_7494_()).m_83281_()) return;
        if (player.m_20238_(Vec3.m_82512_(seat)) > 9.0) return;

        // Cancelled on both sides so the block's own use action doesn't run, but only a
        // ServerLevel creates the seat.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().f_46443_));
        if (event.getLevel() instanceof ServerLevel level) SeatEntity.sit(level, seat, state, player);
    }

    /** Bottom slabs and bottom-half stairs count as seats. */
    public static boolean isSeat(BlockState state) {
        if (state.m_60734_() instanceof SlabBlock) {
            return state.m_61143_(SlabBlock.f_56353_) == SlabType.BOTTOM;
        }
        // Top or double slabs and top-half stairs fail the BOTTOM comparison, and any other block
        // is not a seat.
        return state.m_60734_() instanceof StairBlock && state.m_61143_(StairBlock.f_56842_) == Half.BOTTOM;
    }
}
