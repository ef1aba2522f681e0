package net.valreren.smoothsurvival.feature.world;

import java.lang.reflect.Field;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.util.Reflection;

/**
 * Configurable world tweaks: creeper block damage, endermen picking up blocks,
 * announcing new wandering traders, extra bone meal targets, and re-rolling
 * villager trades.
 */
public final class WorldTweaks {
    /**
     * Either lookup may come back null; rerollTrades checks both and does nothing while either is
     * missing.
     */
    private static final Field MERCHANT_TRADER = Reflection.field(MerchantMenu.class, "f_40027_");
    private static final Field OFFERS = Reflection.field(AbstractVillager.class, "f_35261_");

    private WorldTweaks() {}

    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        // Only creeper explosions lose their block list, and only while creeper griefing is
        // switched off; every other explosion is left untouched.
        if (!ServerConfig.on(ServerConfig.CREEPER_GRIEFING)
                && event.getExplosion().m_253049_() instanceof Creeper) {
            // The explosion still happens, it just breaks no blocks.
            event.getAffectedBlocks().clear();
        }
    }

    @SubscribeEvent
    public static void onMobGriefing(EntityMobGriefingEvent event) {
        // Only endermen are denied; other mobs keep whatever result the event already had.
        if (!ServerConfig.on(ServerConfig.ENDERMAN_GRIEFING) && event.getEntity() instanceof EnderMan) {
            event.setResult(Event.Result.DENY);
        }
    }

    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent event) {
        // Traders loaded from disk are skipped so a chunk reload does not announce the same trader
        // again. The alert fires only on a server level and only while enabled.
        if (!(event.getEntity() instanceof WanderingTrader trader)
                || event.loadedFromDisk()
                || !(event.getLevel() instanceof ServerLevel level)
                || !ServerConfig.on(ServerConfig.TRADER_ALERT)) {
            return;
        }

        for (ServerPlayer player : level.m_6907_()) {
            // The limit is 160 squared, so the comparison is against 25600; players past it get
            // neither message nor sound.
            if (player.m_20280_(trader) > 160.0 * 160.0) {
                continue;
            }
            BlockPos pos = trader.m_20183_();
            player.m_5661_(Component.m_237110_("message.smoothsurvival.wandering_trader",
                    Component.m_237113_(pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_())
                            .m_130940_(ChatFormatting.GOLD)).m_130940_(ChatFormatting.GREEN), false);
            player.m_6330_(SoundEvents.f_12582_, SoundSource.NEUTRAL, 1f, 1f);
        }
    }

    @SubscribeEvent
    public static void onBoneMeal(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        if (!stack.m_150930_(Items.f_42499_) || !ServerConfig.on(ServerConfig.BONE_MEAL_EXTRAS)) {
            return;
        }

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        boolean grew;
        if (state.m_60713_(Blocks.f_50130_) || state.m_60713_(Blocks.f_50128_)) {
            // On the client the column is only checked, never changed. Both branches
            // report whether growth is possible, so each side cancels the click the same way.
            grew = level.f_46443_ ? canGrowColumn(level, pos, state.m_60734_()) : growColumn(level, pos, state.m_60734_());
        } else if (state.m_60734_() instanceof NetherWartBlock && state.m_61143_(NetherWartBlock.f_54967_) < 3) {
            // Nether wart below age 3 goes up one age step; at 3
            // the click falls through to normal handling.
            if (!level.f_46443_) {
                level.m_7731_(pos, state.m_61124_(NetherWartBlock.f_54967_, state.m_61143_(NetherWartBlock.f_54967_) + 1), 2);
            }
            grew = true;
        } else {
            return;
        }
        // Bone meal on a column already at full height, or with no room above, is left to normal
        // handling and is not consumed.
        if (!grew) {
            return;
        }

        if (!level.f_46443_) {
            // The stack shrinks by one unless the player's instabuild ability flag is set.
            if (!event.getEntity().m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            level.m_46796_(1505, pos, 15);
        }
        // Cancelling stops any further handling of the click; the result passed depends on
        // whether the level is the client's.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));
    }

    /**
     * Walks up while the block above is the same type and returns the highest one, which may be
     * pos itself.
     */
    private static BlockPos columnTop(Level level, BlockPos pos, Block block) {
        BlockPos top = pos;
        while (level.m_8055_(top.m_7494_()).m_60713_(block)) {
            top = top.m_7494_();
        }
        return top;
    }

    /**
     * Counts blocks of the same type downward from the top, starting at 1. A two-block column
     * gives 2 and may grow; a three-block one gives 3 and may not. The space above the top must
     * also pass both the level check and the block-state check.
     */
    private static boolean canGrowColumn(Level level, BlockPos pos, Block block) {
        BlockPos top = columnTop(level, pos, block);
        // Columns grow to at most three blocks.
        int height = 1;
        while (level.m_8055_(top.m_6625_(height)).m_60713_(block)) {
            height++;
        }
        return height < 3
                && level.m_46859_(top.m_7494_())
                && block.m_49966_().m_60710_(level, top.m_7494_());
    }

    private static boolean growColumn(Level level, BlockPos pos, Block block) {
        if (!canGrowColumn(level, pos, block)) {
            return false;
        }
        // The top is looked up again because canGrowColumn does not return it; the new block goes
        // directly above it.
        BlockPos above = columnTop(level, pos, block).m_7494_();
        level.m_46597_(above, block.m_49966_());
        return true;
    }

    /**
     * Re-rolls the offers of the villager in the player's open trade screen.
     * Only villagers without trading experience and with a qualifying
     * profession can be re-rolled; otherwise the player is told it is locked.
     */
    public static boolean rerollTrades(ServerPlayer player) {
        if (!ServerConfig.on(ServerConfig.TRADE_REROLL)
                || !(player.f_36096_ instanceof MerchantMenu menu)
                || MERCHANT_TRADER == null
                || OFFERS == null) {
            return false;
        }

        Merchant trader;
        try {
            trader = (Merchant) MERCHANT_TRADER.get(menu);
        } catch (IllegalAccessException ignored) {
            return false;
        }
        // Villager experience above 0, or either excluded profession, locks the villager and the
        // player gets the locked message instead.
        if (!(trader instanceof Villager villager)
                || villager.m_7809_() > 0
                || villager.m_7141_().m_35571_() == VillagerProfession.f_35585_
                || villager.m_7141_().m_35571_() == VillagerProfession.f_35596_) {
            player.m_5661_(Component.m_237115_("message.smoothsurvival.reroll.locked")
                    .m_130940_(ChatFormatting.RED), true);
            return false;
        }

        try {
            // The stored offers are nulled first; the offers read right after are newly made and
            // are what gets sent to the screen open under menu.f_38840_.
            OFFERS.set(villager, null);
        } catch (IllegalAccessException ignored) {
            return false;
        }
        MerchantOffers offers = villager.m_6616_();
        player.m_7662_(menu.f_38840_, offers, villager.m_7141_().m_35576_(),
                villager.m_7809_(), villager.m_7826_(), villager.m_7862_());
        villager.m_5496_(SoundEvents.f_12571_, 1f, 1f);
        return true;
    }
}
