package net.valreren.smoothsurvival.feature.farming;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;

/**
 * Farming: farmland trampling rules, and automatic replanting of dropped saplings.
 *
 * <h3>Trampling</h3>
 * Depending on {@link ServerConfig.Trampling}, farmland is never trampled, or
 * not by an entity wearing boots with feather falling.
 *
 * <h3>Replanting</h3>
 * Items tagged {@code minecraft:saplings} are tracked when they join the world
 * and checked once a second.  Once old enough and resting on the ground, one
 * sapling of the stack is planted where the item lies, if it can survive there.
 */
public final class Farming {

    private Farming() {
    }

    // ------------------------------------------------------------------------------------------
    // Trampling
    // ------------------------------------------------------------------------------------------

    @SubscribeEvent
    public static void onTrample(BlockEvent.FarmlandTrampleEvent event) {
        // Before the config loads, the default mode applies, so trampling is never left unruled.
        ServerConfig.Trampling mode = ServerConfig.SPEC.isLoaded()
                ? ServerConfig.TRAMPLING.get() : ServerConfig.TRAMPLING.getDefault();
        switch (mode) {
            case NEVER -> event.setCanceled(true);
            case FEATHER_FALLING -> {
                if (event.getEntity() instanceof LivingEntity living && hasFeatherFalling(living)) {
                    event.setCanceled(true);
                }
            }
            // Any other mode leaves the event alone.
            default -> {
            }
        }
    }

    private static boolean hasFeatherFalling(LivingEntity living) {
        ItemStack boots = living.m_6844_(EquipmentSlot.FEET);
        // Empty boots are ruled out before the enchantment level is read.
        return !boots.m_41619_() && EnchantmentHelper.m_44843_(Enchantments.f_44967_, boots) > 0;
    }

    // ------------------------------------------------------------------------------------------
    // Replanting
    // ------------------------------------------------------------------------------------------

    /** Dropped sapling items being watched for replanting, by identity. */
    private static final Set<ItemEntity> SAPLINGS = Collections.newSetFromMap(new WeakHashMap<>());

    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent event) {
        // Only server-side items are tracked, with the tag checked once at join. tryPlant checks
        // the tag again later because the stack can change.
        if (event.getEntity() instanceof ItemEntity item
                && !event.getLevel().m_5776_()
                && item.m_32055_().m_204117_(ItemTags.f_13180_)) {
            SAPLINGS.add(item);
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Runs only when a level's game time is a multiple of 20, so once every 20 ticks per
        // level.
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level)
                || level.m_46467_() % 20 != 0 || SAPLINGS.isEmpty() || !ServerConfig.on(ServerConfig.SAPLING_REPLANT)) {
            return;
        }
        // The configured delay is in seconds; ×20 gives ticks. Example: 5 gives 100.
        int delay = ServerConfig.get(ServerConfig.SAPLING_DELAY) * 20;
        // A copy is iterated because entries are removed inside the loop.
        for (ItemEntity item : new ArrayList<>(SAPLINGS)) {
            if (item.m_213877_()) {
                // Despawned, picked up or merged away.
                SAPLINGS.remove(item);
                continue;
            }
            // The set is shared by all levels; items elsewhere wait for their own level's tick.
            if (item.m_9236_() != level || item.m_32059_() < delay) {
                continue;
            }
            // Stop watching once the last sapling of the stack has been planted.
            if (tryPlant(level, item) && item.m_213877_()) {
                SAPLINGS.remove(item);
            }
        }
    }

    /**
     * Plants one sapling from a resting item at the item's position, if the
     * sapling can survive there.
     *
     * @return {@code true} if a sapling was planted
     */
    public static boolean tryPlant(ServerLevel level, ItemEntity item) {
        ItemStack stack = item.m_32055_();
        // The item must be on the ground, still tagged and a BlockItem before any block is read.
        if (!item.m_20096_() || !stack.m_204117_(ItemTags.f_13180_) || !(stack.m_41720_() instanceof BlockItem blockItem)) {
            return false;
        }
        BlockPos pos = item.m_20183_();
        BlockState here = level.m_8055_(pos);
        // Only a replaceable block without fluid can be planted over.
        if (!here.m_247087_() || !here.m_60819_().m_76178_()) {
            return false;
        }
        BlockState sapling = blockItem.m_40614_().m_49966_();
        // Survival is checked at the exact block the item lies in.
        if (!sapling.m_60710_(level, pos)) {
            return false; // the sapling cannot survive here
        }
        level.m_7731_(pos, sapling, 3);
        level.m_220407_(GameEvent.f_157797_, pos, GameEvent.Context.m_223722_(sapling));
        level.m_5594_(null, pos, sapling.getSoundType(level, pos, null).m_56777_(), SoundSource.BLOCKS,
                0.6F, 1.0F);

        // The stack shrinks only after the sapling is placed. An emptied item is removed, so the
        // next pass drops it from the set.
        stack.m_41774_(1);
        if (stack.m_41619_()) {
            item.m_146870_();
        } else {
            // One sapling went into the ground, not the whole stack.
            item.m_32045_(stack);
        }
        return true;
    }
}
