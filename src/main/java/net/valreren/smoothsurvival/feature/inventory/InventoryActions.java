package net.valreren.smoothsurvival.feature.inventory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.LockCode;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.valreren.smoothsurvival.SmoothSurvival;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.feature.world.WorldTweaks;
import net.valreren.smoothsurvival.network.Payloads;
import net.valreren.smoothsurvival.util.Reflection;

/**
 * Carries out the mutating inventory gestures requested by clients. Each
 * feature is guarded by its own toggle, and every entry point re-validates
 * that the action's container is still the player's open menu before
 * touching it.
 */
public final class InventoryActions {

    /**
     * The sort order: item registry id, then display name, then damage
     * value, then stack size descending.
     */
    public static final Comparator<ItemStack> ORDER = Comparator
            .comparingInt((ItemStack s) -> BuiltInRegistries.f_257033_.m_7447_(s.m_41720_()))
            .thenComparing(s -> s.m_41786_().getString())
            .thenComparingInt(ItemStack::m_41773_)
            .thenComparing(Comparator.comparingInt(ItemStack::m_41613_).reversed());

    /**
     * Vanilla's {@link RandomizableContainerBlockEntity} keeps its loot table
     * under an obfuscated name. Resolved once; if the lookup fails, the
     * container is treated as plain storage.
     */
    private static final Field LOOT_TABLE = Reflection.field(RandomizableContainerBlockEntity.class, "f_59605_"); // lootTable

    /**
     * A null field means the lookup failed; the container then counts as having no loot table. A
     * failed read is treated the same way.
     */
    private static boolean hasLootTable(RandomizableContainerBlockEntity container) {
        try {
            return LOOT_TABLE != null && LOOT_TABLE.get(container) != null;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    /**
     * Vanilla's {@link BaseContainerBlockEntity} keeps its lock key under
     * {@code f_58621_} ({@code lockKey}). Resolved defensively — a failed
     * resolution means "not locked".
     */
    private static final Field LOCK_KEY = Reflection.field(BaseContainerBlockEntity.class, "f_58621_"); // lockKey

    private InventoryActions() {
    }

    /** Validate and apply a single action from a client. */
    public static void handle(ServerPlayer player, Payloads.InventoryAction action) {
        // The open menu is read once, so the check below, the action and the final call all use
        // the same menu object.
        AbstractContainerMenu menu = player.f_36096_;
        // The action always names the open container; anything else means the
        // client's GUI is stale and the gesture must not apply.
        if (player.m_5833_() || action.containerId() != menu.f_38840_ || !menu.m_6875_(player)) {
            return;
        }
        // An out-of-range slot index is not an error. It becomes a null slot, and each gesture
        // decides whether it can run without one.
        Slot slot = action.slot() >= 0 && action.slot() < menu.f_38839_.size()
                ? menu.m_38853_(action.slot()) : null;
        try {
            run(player, menu, action, slot);
        } catch (RuntimeException e) {
            // A failing menu or slot must not take the server tick down.
            SmoothSurvival.LOGGER.warn("Inventory action {} failed in {}", action.action(),
                    menu.getClass().getName(), e);
        }
        // This runs whether or not the action threw, so the client is updated even after a partial
        // change.
        menu.m_38946_();
    }

    private static void run(ServerPlayer player, AbstractContainerMenu menu,
                            Payloads.InventoryAction action, @Nullable Slot slot) {
        switch (action.action()) {
            case Payloads.InventoryAction.SORT -> {
                if (!ServerConfig.on(ServerConfig.SORTING)) return;
                // With no hovered slot, sorting falls back to the player's main rows. If the menu
                // has no such section, nothing happens.
                InventorySections.Section section = slot != null
                        ? InventorySections.containing(menu, slot) : InventorySections.playerMain(menu);
                if (section != null && section.sortable()) sort(section.slots());
            }
            case Payloads.InventoryAction.DEPOSIT_MATCHING -> {
                if (!ServerConfig.on(ServerConfig.QUICK_STACK)) return;
                int moved = depositMatching(player, menu);
                if (moved > 0) {
                    player.m_5661_(Component.m_237110_("message.smoothsurvival.deposit", moved), true);
                }
            }
            case Payloads.InventoryAction.QUICK_STACK_NEARBY -> {
                if (!ServerConfig.on(ServerConfig.QUICK_STACK)) return;
                quickStackNearby(player);
            }
            case Payloads.InventoryAction.WHEEL_PUSH -> {
                if (slot != null && ServerConfig.on(ServerConfig.SCROLL_TRANSFER)) {
                    wheelPush(player, menu, slot);
                }
            }
            case Payloads.InventoryAction.WHEEL_PULL -> {
                if (slot != null && ServerConfig.on(ServerConfig.SCROLL_TRANSFER)) {
                    wheelPull(player, menu, slot);
                }
            }
            case Payloads.InventoryAction.TRASH -> {
                if (ServerConfig.on(ServerConfig.TRASH)) trash(player, menu);
            }
            case Payloads.InventoryAction.UNTRASH -> {
                if (ServerConfig.on(ServerConfig.TRASH)) untrash(player, menu);
            }
            // A failed check in this block returns from run. That is equivalent to breaking out of
            // the switch, because nothing follows it.
            case Payloads.InventoryAction.CRAFT_CLEAR, Payloads.InventoryAction.CRAFT_BALANCE,
                    Payloads.InventoryAction.CRAFT_ROTATE -> {
                // The gesture applies to the crafting grid containing the
                // hovered slot. No grid under the cursor, no gesture.
                InventorySections.Section grid = slot != null
                        ? InventorySections.containing(menu, slot) : null;
                if (grid == null || !ServerConfig.on(ServerConfig.CRAFTING_TOOLS)
                        || !InventorySections.isCraftingGrid(grid)) return;
                switch (action.action()) {
                    case Payloads.InventoryAction.CRAFT_CLEAR -> clearGrid(player, menu, grid.slots());
                    case Payloads.InventoryAction.CRAFT_BALANCE -> balanceGrid(grid.slots());
                    // Only CRAFT_ROTATE reaches this branch, because the outer case admits just
                    // the three crafting actions.
                    default -> rotateGrid(grid.slots());
                }
            }
            case Payloads.InventoryAction.REROLL_TRADES -> {
                WorldTweaks.rerollTrades(player);
            }
            default -> { /* unknown gesture: ignore */ }
        }
    }

    // -- Delete to trash ----------------------------------------------------
    private static final Map<UUID, ItemStack> TRASHED = new HashMap<>();

    /** Move the carried stack out of the game, remembering it for one undo. */
    public static boolean trash(ServerPlayer player, AbstractContainerMenu menu) {
        ItemStack carried = menu.m_142621_();
        if (carried.m_41619_()) {
            return false;
        }
        // A copy is stored so the entry does not share the stack the menu is about to drop.
        TRASHED.put(player.m_20148_(), carried.m_41777_());
        menu.m_142503_(ItemStack.f_41583_);
        return true;
    }

    /** Return the last trashed stack to the hand (exactly one level of undo). */
    public static boolean untrash(ServerPlayer player, AbstractContainerMenu menu) {
        ItemStack trashed = TRASHED.get(player.m_20148_());
        // Undo waits for an empty hand. If the hand is full, the entry stays for a later try.
        if (trashed == null || !menu.m_142621_().m_41619_()) {
            return false;
        }
        TRASHED.remove(player.m_20148_());
        menu.m_142503_(trashed);
        return true;
    }

    public static void forgetTrash(UUID player) {
        TRASHED.remove(player);
    }

    // -- Crafting tools -----------------------------------------------------
    /** "Clear" — move the grid into the player's inventory; what does not fit stays in the grid. */
    public static void clearGrid(ServerPlayer player, AbstractContainerMenu menu,
                                 List<Slot> grid) {
        // Both the main rows and the hotbar are targets. Other player slots, such as armor and
        // offhand, are left out.
        List<Slot> inventory = new ArrayList<>();
        for (Slot s : menu.f_38839_) {
            InventorySections.Kind kind = InventorySections.kind(s);
            if (kind == InventorySections.Kind.PLAYER_MAIN
                    || kind == InventorySections.Kind.PLAYER_HOTBAR) {
                inventory.add(s);
            }
        }
        for (Slot s : grid) {
            // Each grid slot receives whatever insert could not place. A full inventory therefore
            // leaves the stack where it was.
            if (s.m_6657_() && s.m_8010_(player)) {
                s.m_5852_(insert(inventory, s.m_7993_().m_41777_()));
            }
        }
    }

    /**
     * "Balance" — redistribute like-kind stacks evenly across the slots
     * (leftover items go to the earlier cells).
     */
    public static void balanceGrid(List<Slot> grid) {
        // A slot joins a group when its stack is the same kind as that group's first stack. A new
        // group starts only when no existing group matches.
        List<List<Slot>> groups = new ArrayList<>();
        for (Slot s : grid) {
            if (!s.m_6657_()) continue;
            List<Slot> group = null;
            for (List<Slot> g : groups) {
                if (ItemStack.m_150942_(g.get(0).m_7993_(), s.m_7993_())) {
                    group = g;
                }
            }
            if (group == null) { group = new ArrayList<>(); groups.add(group); }
            group.add(s);
        }
        for (List<Slot> group : groups) {
            ItemStack sample = group.get(0).m_7993_().m_41777_();
            int total = 0;
            for (Slot s : group) total += s.m_7993_().m_41613_();
            // Worked example: 10 items over 3 slots gives each = 3 and extra = 1, so the cells
            // become 4, 3, 3. No cell can exceed the largest stack in its group, so it stays
            // within what a slot already held.
            int each = total / group.size();
            int extra = total % group.size();
            for (int i = 0; i < group.size(); i++) {
                int count = each + (i < extra ? 1 : 0);
                // A zero share happens only when total < group size. It empties the cell instead
                // of writing a zero-count copy.
                group.get(i).m_5852_(count > 0 ? sample.m_255036_(count) : ItemStack.f_41583_);
            }
        }
    }

    /** "Rotate" — turn the grid 90° clockwise (square grids only). */
    public static boolean rotateGrid(List<Slot> grid) {
        if (!(grid.get(0).f_40218_ instanceof CraftingContainer first)) return false;
        int size = first.m_39347_();
        // Non-square grids are refused. Only a square grid maps index (x, y) onto itself under a
        // quarter turn.
        if (size != first.m_39346_() || grid.size() != size * size) return false;
        Slot[] bySlot = new Slot[size * size]; // index = y * size + x
        for (Slot s : grid) {
            int idx = s.m_150661_();
            // Every cell needs a slot index inside the grid. Any index outside it aborts the
            // rotation before anything is written.
            if (idx < 0 || idx >= bySlot.length) return false;
            bySlot[idx] = s;
        }
        // Snapshot every cell first so the rotation reads only the old contents.
        ItemStack[] before = new ItemStack[bySlot.length];
        for (int i = 0; i < bySlot.length; i++) before[i] = bySlot[i].m_7993_().m_41777_();
        for (int i = 0; i < bySlot.length; i++) {
            int x = i % size, y = i / size;
            // Cell (x, y) moves to (size-1-y, x). On a 3x3 grid, index 0 (top-left) goes to index
            // 2 (top-right), and index 2 goes to index 8.
            bySlot[x * size + (size - 1 - y)].m_5852_(before[i]);
        }
        return true;
    }

    /**
     * Sort a run of slots in place: stacks merge into full stacks, then
     * order by {@link #ORDER}. Nothing changes if the merged stacks would
     * not fit or a slot would refuse its new stack. Returns whether the
     * sort was applied.
     */
    public static boolean sort(List<Slot> slots) {
        if (slots.isEmpty()) return false;
        List<ItemStack> merged = new ArrayList<>();
        for (Slot s : slots) {
            ItemStack stack = s.m_7993_();
            if (stack.m_41619_()) continue;
            // This works on a copy. Slots are only written in the final loop, so an early return
            // leaves them untouched.
            ItemStack rest = stack.m_41777_();
            for (ItemStack existing : merged) {
                if (rest.m_41619_()) break;
                if (!ItemStack.m_150942_(existing, rest)) continue;
                // Room is limited by the current slot's limit for that stack. Merged stacks
                // therefore never exceed what one of these slots accepts.
                int room = s.m_5866_(existing) - existing.m_41613_();
                int move = Math.min(room, rest.m_41613_());
                if (move > 0) {
                    existing.m_41769_(move);
                    rest.m_41774_(move);
                }
            }
            if (!rest.m_41619_()) merged.add(rest);
        }
        merged.sort(ORDER);
        // Merging can still produce more stacks than slots, for example when the slots' limits are
        // small. In that case the sort is refused.
        if (merged.size() > slots.size()) return false;
        // Check every target slot before writing anything.
        for (int i = 0; i < merged.size(); i++) {
            Slot s = slots.get(i);
            ItemStack stack = merged.get(i);
            if (!s.m_5857_(stack) || stack.m_41613_() > s.m_5866_(stack)) return false;
        }
        // Slots beyond the merged stacks are cleared, which packs the run toward its start.
        for (int i = 0; i < slots.size(); i++) {
            slots.get(i).m_5852_(i < merged.size() ? merged.get(i) : ItemStack.f_41583_);
        }
        return true;
    }

    /** Main inventory slots, plus hotbar slots when "include hotbar" is on. */
    private static List<Slot> playerSources(AbstractContainerMenu menu) {
        boolean hotbar = ServerConfig.on(ServerConfig.QUICK_STACK_HOTBAR);
        List<Slot> sources = new ArrayList<>();
        for (Slot s : menu.f_38839_) {
            InventorySections.Kind kind = InventorySections.kind(s);
            if (kind == InventorySections.Kind.PLAYER_MAIN
                    || (hotbar && kind == InventorySections.Kind.PLAYER_HOTBAR)) {
                sources.add(s);
            }
        }
        return sources;
    }

    /** Move inventory stacks whose item the container's main storage already holds. */
    public static int depositMatching(ServerPlayer player, AbstractContainerMenu menu) {
        // With no sortable storage section, such as a menu holding only the player's inventory,
        // nothing is deposited.
        InventorySections.Section target = InventorySections.mainStorage(menu);
        if (target == null) return 0;
        int moved = 0;
        for (Slot source : playerSources(menu)) {
            ItemStack stack = source.m_7993_();
            if (stack.m_41619_() || !source.m_8010_(player) || !InventorySections.writable(source)
                    || !contains(target.slots(), stack)) {
                continue;
            }
            int before = stack.m_41613_();
            // Insert mutates its argument, so the source stack is copied. The source then receives
            // only the leftover.
            ItemStack rest = insert(target.slots(), stack.m_41777_());
            source.m_5852_(rest);
            moved += before - rest.m_41613_();
        }
        return moved;
    }

    private static boolean contains(List<Slot> slots, ItemStack stack) {
        for (Slot slot : slots) {
            if (slot.m_7993_().m_150930_(stack.m_41720_())) return true;
        }
        return false;
    }

    /** Merge a stack into the slot list: matching stacks first, then empties. */
    public static ItemStack insert(List<Slot> slots, ItemStack stack) {
        // The first pass tops up existing matching stacks. Only the second pass uses empty slots,
        // so partial stacks fill before new cells are opened. The stack argument is consumed, and
        // the leftover is returned, empty when everything fit.
        for (Slot slot : slots) {
            if (stack.m_41619_()) return stack;
            ItemStack in = slot.m_7993_();
            if (!in.m_41619_() && ItemStack.m_150942_(in, stack)) {
                int move = Math.min(stack.m_41613_(), slot.m_5866_(in) - in.m_41613_());
                if (move > 0) {
                    slot.m_5852_(in.m_255036_(in.m_41613_() + move));
                    stack.m_41774_(move);
                }
            }
        }
        for (Slot slot : slots) {
            if (stack.m_41619_()) return stack;
            if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                int move = Math.min(stack.m_41613_(), slot.m_5866_(stack));
                slot.m_5852_(stack.m_41620_(move));
            }
        }
        return stack;
    }

    /** Quick-stack every player inventory stack whose item a nearby container already holds. */
    public static int quickStackNearby(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        int radius = ServerConfig.get(ServerConfig.QUICK_STACK_RADIUS);
        // Containers come nearest first, so closer ones fill before farther ones.
        List<BlockPos> containers = nearbyStorage(level, player, radius);

        Inventory inventory = player.m_150109_();
        boolean hotbar = ServerConfig.on(ServerConfig.QUICK_STACK_HOTBAR);
        int moved = 0;
        Set<BlockPos> touched = new HashSet<>();
        for (BlockPos pos : containers) {
            BlockEntity blockEntity = level.m_7702_(pos);
            IItemHandler handler = blockEntity == null ? null
                    : blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElse(null);
            if (handler == null) continue;
            // Index 36 is the end of the player's main inventory. With the hotbar option off, the
            // loop starts after the hotbar.
            for (int i = hotbar ? 0 : Inventory.m_36059_(); i < 36; i++) {
                ItemStack stack = inventory.m_8020_(i);
                if (stack.m_41619_() || !holds(handler, stack)) continue;
                // Insert a scratch copy; only the accepted count leaves the
                // player's slot.
                ItemStack rest = ItemHandlerHelper.insertItemStacked(handler, stack.m_41777_(), false);
                int delta = stack.m_41613_() - rest.m_41613_();
                if (delta > 0) {
                    // The slot changes only when the handler accepted at least one item.
                    inventory.m_6836_(i, rest);
                    moved += delta;
                    // Each container that accepted items is recorded once. That count drives both
                    // the particles and the container count in the message.
                    touched.add(pos);
                }
            }
        }
        for (BlockPos pos : touched) {
            level.m_8767_(ParticleTypes.f_123748_, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0,
                    pos.m_123343_() + 0.5, 4, 0.25, 0.10, 0.25, 0.0);
        }
        if (moved > 0) {
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_12019_,
                    SoundSource.PLAYERS, 0.6f, 0.8f);
            player.m_5661_(Component.m_237110_(
                    "message.smoothsurvival.quick_stack", moved, touched.size()), true);
        } else {
            player.m_5661_(Component.m_237115_("message.smoothsurvival.quick_stack.none"), true);
        }
        player.f_36095_.m_38946_();
        return moved;
    }

    private static boolean holds(IItemHandler handler, ItemStack stack) {
        for (int i = 0; i < handler.getSlots(); i++) {
            if (handler.getStackInSlot(i).m_150930_(stack.m_41720_())) {
                return true;
            }
        }
        return false;
    }

    /** Item-capability containers within {@code radius} blocks of the player, nearest first. */
    public static List<BlockPos> nearbyStorage(ServerLevel level, ServerPlayer player, int radius) {
        List<BlockPos> result = new ArrayList<>();
        // A double chest is one inventory over two block entities; once one
        // half is taken, the other half is skipped.
        Set<BlockPos> skip = new HashSet<>();
        BlockPos center = player.m_20183_();
        // The extra half block tolerates measuring from the player's position to block positions.
        // For example, radius 5 gives a limit of 30.25.
        double maxDistSq = (radius + 0.5) * (radius + 0.5);
        // The arithmetic shift floors negative coordinates as well. For example, x = -3 with
        // radius 5 gives blocks -8 to 2, which is chunks -1 to 0.
        for (int cx = (center.m_123341_() - radius) >> 4; cx <= (center.m_123341_() + radius) >> 4; cx++) {
            for (int cz = (center.m_123343_() - radius) >> 4; cz <= (center.m_123343_() + radius) >> 4; cz++) {
                LevelChunk chunk = level.m_7726_().m_7131_(cx, cz);
                if (chunk == null) continue;
                for (BlockEntity be : chunk.m_62954_().values()) {
                    BlockPos pos = be.m_58899_();
                    if (pos.m_203198_(player.m_20185_(), player.m_20188_(), player.m_20189_()) > maxDistSq) continue;
                    if (skip.contains(pos) || !isQuickStackTarget(level, be)) continue;
                    result.add(pos);
                    BlockState state = be.m_58900_();
                    if (state.m_60734_() instanceof ChestBlock && state.m_61138_(ChestBlock.f_51479_)
                            && state.m_61143_(ChestBlock.f_51479_) != ChestType.SINGLE) {
                        // This marks the connected half so it is not added a second time when it
                        // is reached later.
                        skip.add(pos.m_121945_(ChestBlock.m_51584_(state)));
                    }
                }
            }
        }
        // The sort uses the same measure as the range filter above.
        result.sort(Comparator.comparingDouble(pos -> pos.m_203198_(player.m_20185_(), player.m_20188_(), player.m_20189_())));
        return result;
    }

    /** Whether the container carries a lock that an empty key does not open. */
    private static boolean isLocked(BaseContainerBlockEntity container) {
        try {
            return LOCK_KEY != null
                    && LOCK_KEY.get(container) instanceof LockCode lock
                    && !lock.m_19107_(ItemStack.f_41583_);
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    private static boolean isQuickStackTarget(ServerLevel level, BlockEntity be) {
        // Containers whose loot has not been generated yet are skipped.
        if (be instanceof RandomizableContainerBlockEntity loot && hasLootTable(loot)) {
            return false;
        }
        if (be instanceof BaseContainerBlockEntity container && isLocked(container)) {
            return false;
        }
        IItemHandler handler = be.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElse(null);
        // Containers with fewer than MIN_SIZE slots (9) are skipped, the same threshold that gates
        // sorting.
        return handler != null && handler.getSlots() >= InventorySections.MIN_SIZE;
    }

    /**
     * Mouse-wheel push: with an empty cursor, move one item out of the
     * hovered slot through the menu's quick-move. Returns whether an item
     * left the slot.
     */
    public static boolean wheelPush(ServerPlayer player, AbstractContainerMenu menu, Slot slot) {
        if (!menu.m_142621_().m_41619_() || !slot.m_6657_() || !slot.m_8010_(player)
                || !InventorySections.writable(slot)) return false;
        ItemStack original = slot.m_7993_().m_41777_();
        if (!slot.m_5857_(original)) return false;
        // Leave a single item in the slot and shift-move it, so the menu's
        // own quick-move rules decide where it goes; then restore the rest.
        slot.m_5852_(original.m_255036_(1));
        menu.m_7648_(player, slot.f_40219_);
        ItemStack left = slot.m_7993_();
        // Example: original 20. If the single item moved, left is empty and remaining is 19. If it
        // stayed, remaining is 20 and the method returns false.
        int remaining = original.m_41613_() - 1 + (ItemStack.m_150942_(left, original) ? left.m_41613_() : 0);
        slot.m_5852_(remaining > 0 ? original.m_255036_(remaining) : ItemStack.f_41583_);
        return remaining < original.m_41613_();
    }

    /** Mouse-wheel pull: move one matching item from another section into the hovered slot's stack. */
    public static boolean wheelPull(ServerPlayer player, AbstractContainerMenu menu, Slot slot) {
        ItemStack in = slot.m_7993_();
        // The target must already hold a stack with room for at least one more item.
        if (!menu.m_142621_().m_41619_() || in.m_41619_() || in.m_41613_() >= slot.m_5866_(in)
                || !InventorySections.writable(slot)) return false;
        Slot source = findPullSource(menu, slot, player);
        if (source == null) return false;
        // Exactly one item is taken. An empty result means the source refused and nothing changes.
        ItemStack taken = source.m_6201_(1);
        if (taken.m_41619_()) return false;
        slot.m_5852_(in.m_255036_(in.m_41613_() + 1));
        source.m_6654_();
        return true;
    }

    /**
     * A matching slot outside the target's section: one of another owner
     * first, otherwise one of the same owner in a different section.
     */
    @Nullable
    private static Slot findPullSource(AbstractContainerMenu menu, Slot target, ServerPlayer player) {
        ItemStack in = target.m_7993_();
        Slot fallback = null;
        for (Slot slot : menu.f_38839_) {
            if (slot == target || InventorySections.sameSection(slot, target)) continue;
            ItemStack stack = slot.m_7993_();
            if (!ItemStack.m_150942_(stack, in) || !slot.m_8010_(player)
                    || !slot.m_5857_(stack) || !InventorySections.writable(slot)) continue;
            // A slot of a different owner wins at once. A same-owner slot from another section is
            // only the fallback, and the first such slot is kept.
            if (InventorySections.owner(slot) != InventorySections.owner(target)) return slot;
            if (fallback == null) fallback = slot;
        }
        return fallback;
    }
}
