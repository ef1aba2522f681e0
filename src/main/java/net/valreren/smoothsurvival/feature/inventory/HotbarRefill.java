package net.valreren.smoothsurvival.feature.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;

/**
 * When a stack in the player's hand is used up, pull a replacement from the
 * rest of the inventory so the hand keeps working.
 *
 * <p>Hand use is marked on {@code EntityPlaceEvent}, {@code RightClickItem},
 * {@code RightClickBlock}, {@code LivingEntityUseItemEvent.Finish} and
 * {@code PlayerDestroyItemEvent}. The marked slots are refilled at the end of
 * the player's tick, once the use has actually emptied the slot. Fake players
 * and creative players are skipped.
 */
public final class HotbarRefill {

  /**
   * before is the stack as it was when marked. Refill matches against it after the live slot has
   * been used up.
   */
  private record Used(int slot, ItemStack before) {}

  // weak keys so a discarded player instance isn't pinned.
  private static final Map<ServerPlayer, List<Used>> USED = new WeakHashMap<>();

  private HotbarRefill() {}

  /**
   * Any hand other than the main hand maps to slot 40.
   */
  private static int slotOf(final Player player, final InteractionHand hand) {
    return hand == InteractionHand.MAIN_HAND
        ? player.m_150109_().f_35977_ : 40;
  }

  private static void mark(final Player player, final InteractionHand hand,
      final ItemStack before) {
    // Empty stacks are never marked, and neither are fake players or players in
    // creative. The config is checked only after those.
    if (!(player instanceof ServerPlayer sp) || sp instanceof FakePlayer || sp.m_7500_()
        || before.m_41619_()) return;
    if (!ServerConfig.on(ServerConfig.HOTBAR_REFILL)) return;
    USED.computeIfAbsent(sp, p -> new ArrayList<>()).add(new Used(slotOf(player, hand),
        before.m_41777_()));
  }

  private static void markHand(final Player player, final InteractionHand hand) {
    mark(player, hand, player.m_21120_(hand));
  }

  /**
   * LOWEST priority runs after other listeners, so the mark reflects the hand as they left it.
   */
  @SubscribeEvent(priority = EventPriority.LOWEST)
  public static void onPlace(final BlockEvent.EntityPlaceEvent event) {
    if (!(event.getEntity() instanceof Player player)) return;
    markHand(player, InteractionHand.MAIN_HAND);
    // Both hands are marked. A marked hand whose slot is still filled at tick end is a no-op in
    // refill.
    markHand(player, InteractionHand.OFF_HAND);
  }

  @SubscribeEvent(priority = EventPriority.LOWEST)
  public static void onUseItem(final PlayerInteractEvent.RightClickItem event) {
    markHand(event.getEntity(), event.getHand());
  }

  @SubscribeEvent(priority = EventPriority.LOWEST)
  public static void onUseOnBlock(final PlayerInteractEvent.RightClickBlock event) {
    markHand(event.getEntity(), event.getHand());
  }

  @SubscribeEvent(priority = EventPriority.LOWEST)
  public static void onUseFinish(final LivingEntityUseItemEvent.Finish event) {
    if (!(event.getEntity() instanceof Player player)) return;
    mark(player, player.m_7655_(), event.getItem());
  }

  /** A tool broken in one of the player's hands. */
  @SubscribeEvent
  public static void onToolBreak(final PlayerDestroyItemEvent event) {
    // A null hand means the item was not in a hand, so there is no slot to refill.
    if (event.getHand() == null) return;
    mark(event.getEntity(), event.getHand(), event.getOriginal());
  }

  /** Drop a logging-out player's trash mark. */
  @SubscribeEvent
  public static void onLogout(final PlayerEvent.PlayerLoggedOutEvent event) {
    // Only the trash mark is cleared here. USED entries rely on the weak keys.
    InventoryActions.forgetTrash(event.getEntity().m_20148_());
  }

  @SubscribeEvent
  public static void onPlayerTick(final TickEvent.PlayerTickEvent event) {
    // Marks are handled only in the END phase, after the use has had the chance to empty the slot.
    if (event.phase != TickEvent.Phase.END) return;
    if (!(event.player instanceof ServerPlayer sp)) return;
    // remove() makes each batch of marks run once, whether or not a refill happens.
    final List<Used> used = USED.remove(sp);
    if (used == null) return;
    for (final Used entry : used) {
      if (refill(sp.m_150109_(), entry.slot(), entry.before())) {
        sp.m_9236_().m_5594_(null, sp.m_20183_(), SoundEvents.f_12019_,
            SoundSource.PLAYERS, 0.25F, 1.6F);
      }
    }
  }

  /**
   * Fill an empty {@code slot} from the inventory: an identical stack first,
   * otherwise, for damageable items, any stack of the same item.
   */
  public static boolean refill(final Inventory inventory, final int slot,
      final ItemStack before) {
    if (!inventory.m_8020_(slot).m_41619_()) return false;
    int found = find(inventory, slot, before, true);
    // Damageable items fall back to the same item regardless of damage or tags.
    if (found < 0 && before.m_41763_()) {
      found = find(inventory, slot, before, false);
    }
    if (found < 0) return false;
    // The slot is set before found is cleared. In the reverse order the slot would receive the
    // emptied stack.
    inventory.m_6836_(slot, inventory.m_8020_(found));
    inventory.m_6836_(found, ItemStack.f_41583_);
    return true;
  }

  /**
   * First inventory slot matching {@code before} — exactly, or same item —
   * scanning the main inventory before the hotbar.
   */
  private static int find(final Inventory inventory, final int slot,
      final ItemStack before, final boolean exact) {
    // For a boundary b, the order is b..35 and then 0..b-1, which gives 36 entries. Slot 40 is
    // never scanned as a source.
    final int[] order = new int[36];
    int n = 0;
    for (int s = Inventory.m_36059_(); s < 36; s++) order[n++] = s;
    for (int s = 0; s < Inventory.m_36059_(); s++) order[n++] = s;
    for (int k = 0; k < n; k++) {
      final int s = order[k];
      if (s == slot) continue;
      final ItemStack stack = inventory.m_8020_(s);
      if (stack.m_41619_()) continue;
      if (exact ? ItemStack.m_150942_(stack, before)
          : stack.m_150930_(before.m_41720_())) return s;
    }
    return -1;
  }
}
