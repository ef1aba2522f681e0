package net.valreren.smoothsurvival.feature.harvest;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;

/**
 * Ripe crop right-click harvest + replant.
 *
 * <p>Right-clicking a ripe crop, nether wart or cocoa with the main hand
 * (not sneaking, not spectating) harvests it and resets it to age 0. The
 * replant is paid with one seed taken from the drops, otherwise from the
 * player's inventory; a survival player with no seed simply breaks the crop.
 *
 * <p>The break is validated through {@link ForgeHooks#onBlockBreakEvent}
 * first so claim mods can cancel the harvest.
 */
public final class RightClickHarvest {

  private RightClickHarvest() {}

  /**
   * LOW priority lets higher-priority listeners see the click first, and a listener that cancels
   * it keeps it from reaching this one.
   */
  @SubscribeEvent(priority = EventPriority.LOW)
  public static void onRightClick(final PlayerInteractEvent.RightClickBlock event) {
    if (!ServerConfig.on(ServerConfig.RIGHT_CLICK_HARVEST)) return;
    if (event.getHand() != InteractionHand.MAIN_HAND) return;

    final Player player = event.getEntity();
    if (player.m_5833_() || player.m_36341_()) return;

    final Level level = event.getLevel();
    final BlockPos pos = event.getPos();
    final BlockState state = level.m_8055_(pos);
    final BlockState replanted = replantedState(state);
    // A null result means the block is not ripe, and the click passes through untouched.
    if (replanted == null) return;

    // The click is cancelled on both sides so it is not also handled as a normal block use. The
    // harvest itself runs only on the server.
    event.setCanceled(true);
    event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));
    if (level instanceof ServerLevel server && player instanceof ServerPlayer serverPlayer) {
      harvest(server, serverPlayer, pos, state, replanted);
    }
  }

  /**
   * The post-harvest replanted state for a crop block, or null when the
   * block is not a ripe crop, nether wart or cocoa.
   */
  @Nullable
  public static BlockState replantedState(final BlockState state) {
    final Block block = state.m_60734_();
    if (block instanceof CropBlock crop) {
      return crop.m_52307_(state) ? crop.m_52289_(0) : null;
    }
    if (block instanceof NetherWartBlock) {
      // Nether wart counts as ripe from age 3 and cocoa from age 2. Both go back to age 0.
      return state.m_61143_(NetherWartBlock.f_54967_) >= 3
          ? state.m_61124_(NetherWartBlock.f_54967_, 0) : null;
    }
    if (block instanceof CocoaBlock) {
      return state.m_61143_(CocoaBlock.f_51736_) >= 2
          ? state.m_61124_(CocoaBlock.f_51736_, 0) : null;
    }
    return null;
  }

  /**
   * Harvest the crop at {@code pos} and reset it to {@code replanted}.
   * Returns whether anything happened (claim mods may have cancelled the
   * break).
   */
  public static boolean harvest(final ServerLevel level, final ServerPlayer player,
      final BlockPos pos, final BlockState state, final BlockState replanted) {
    // -1 means a listener cancelled the break. Nothing drops, nothing is paid and the block stays
    // as it is.
    if (ForgeHooks.onBlockBreakEvent(level, player.f_8941_.m_9290_(), player, pos) == -1) {
      return false;
    }

    final ItemStack tool = player.m_21205_();
    // Drops are computed from the old state and the held tool before the block is replaced.
    final List<ItemStack> drops =
        Block.m_49874_(state, level, pos, level.m_7702_(pos), player, tool);

    // Pay for the replant with one seed from the FIRST drop stack matching
    // the seed item.
    final Item seedItem = state.m_60734_().m_5456_();
    boolean paid = false;
    for (final ItemStack drop : drops) {
      if (drop.m_150930_(seedItem)) {
        // Only one seed is taken. A drop stack left empty by this is skipped when drops are
        // spawned.
        drop.m_41774_(1);
        paid = true;
        break;
      }
    }

    // No seed among the drops: take one from the inventory instead.
    if (!paid && !player.m_7500_()) {
      final int slot = player.m_150109_().m_36030_(new ItemStack(seedItem));
      if (slot >= 0) {
        player.m_150109_().m_7407_(slot, 1);
        paid = true;
      }
    }

    // Nothing to replant with: just break the crop normally.
    if (!paid && !player.m_7500_()) {
      // Without a seed, and unless the player is in creative, the crop is broken normally and
      // that result is returned.
      return level.m_46953_(pos, true, player);
    }

    level.m_7731_(pos, replanted, 3);

    level.m_46796_(2001, pos, Block.m_49956_(state));
    level.m_142346_(player, GameEvent.f_157792_, pos);
    // In creative, the replant is free and no drops are spawned.
    if (!player.m_7500_()) {
      for (final ItemStack drop : drops) {
        if (!drop.m_41619_()) {
          Block.m_49840_(level, pos, drop);
        }
      }
    }
    player.m_36399_(0.005f);
    player.m_36246_(Stats.f_12949_.m_12902_(state.m_60734_()));
    return true;
  }
}
