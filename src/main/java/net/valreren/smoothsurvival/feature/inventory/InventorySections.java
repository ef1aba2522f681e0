package net.valreren.smoothsurvival.feature.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ShulkerBoxSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Groups a menu's slots into the regions the inventory features operate on:
 * the player's main rows, hotbar and other slots as separate bands, and each
 * other storage's own inventory.
 *
 * <p>Section identity is the slot's item-handler object (or the owning
 * container) together with its {@link Kind}.
 */
public final class InventorySections {

    /** Fewer slots than this never sorts. */
    public static final int MIN_SIZE = 9;

    private InventorySections() {
    }

    public enum Kind {
        /** Player inventory slots from the hotbar's end up to index 35. */
        PLAYER_MAIN,
        /** Player inventory slots below the hotbar size. */
        PLAYER_HOTBAR,
        /** Inventory slots outside the main inventory (armor, offhand). */
        PLAYER_OTHER,
        /** Any slot not backed by the player's inventory. */
        STORAGE
    }

    public record Section(Kind kind, List<Slot> slots, boolean sortable) {
        public boolean isPlayer() {
            return kind != Kind.STORAGE;
        }
    }

    /** Identity of the storage a slot belongs to. */
    public static Object owner(Slot slot) {
        // Handler slots are identified by their handler object and all other slots by their
        // container. Comparisons elsewhere use ==, so two distinct but equal handlers count as
        // separate storage.
        return slot instanceof SlotItemHandler handlerSlot ? handlerSlot.getItemHandler() : slot.f_40218_;
    }

    public static Kind kind(Slot slot) {
        if (!(slot.f_40218_ instanceof Inventory)) return Kind.STORAGE;
        int index = slot.m_150661_();
        // Index thresholds: below the hotbar size is HOTBAR, below 36 is MAIN, and anything higher
        // is OTHER.
        if (index < Inventory.m_36059_()) return Kind.PLAYER_HOTBAR;
        return index < 36 ? Kind.PLAYER_MAIN : Kind.PLAYER_OTHER;
    }

    /**
     * Only writable slots of exactly the vanilla, shulker box or plain
     * item-handler slot class count as plain; slots with their own rules
     * are left out of sorting.
     */
    private static boolean plain(Slot slot) {
        Class<?> type = slot.getClass();
        // Exact class comparison: subclasses are not plain, even if they add no rules.
        return (type == Slot.class || type == ShulkerBoxSlot.class
                || type == SlotItemHandler.class) && writable(slot);
    }

    /**
     * A slot the player may move items into: item-handler slots only when
     * their handler is modifiable, every other slot always.
     */
    public static boolean writable(Slot slot) {
        return !(slot instanceof SlotItemHandler h)
                || h.getItemHandler() instanceof IItemHandlerModifiable;
    }

    public static boolean sameSection(Slot a, Slot b) {
        return owner(a) == owner(b) && kind(a) == kind(b);
    }

    /** All sections of a menu, in first-slot order. */
    public static List<Section> of(AbstractContainerMenu menu) {
        // Insertion order makes sections follow the order of their first slot in the menu.
        Map<Object, List<Slot>> groups = new LinkedHashMap<>();
        Map<Object, Kind> kinds = new LinkedHashMap<>();
        for (Slot slot : menu.f_38839_) {
            Kind kind = kind(slot);
            // Sections are keyed by owner and kind together.
            Object key = List.of(owner(slot), kind);
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(slot);
            kinds.put(key, kind);
        }
        List<Section> sections = new ArrayList<>();
        for (var entry : groups.entrySet()) {
            Kind kind = kinds.get(entry.getKey());
            List<Slot> slots = entry.getValue();
            boolean sortable = kind != Kind.PLAYER_OTHER
                    && slots.size() >= MIN_SIZE
                    && slots.stream().allMatch(InventorySections::plain)
                    // Crafting grids get the dedicated crafting tools instead.
                    && !(slots.get(0).f_40218_ instanceof CraftingContainer);
            sections.add(new Section(kind, slots, sortable));
        }
        return sections;
    }

    /** The section a slot belongs to, if the menu has one. */
    @Nullable
    public static Section containing(AbstractContainerMenu menu, Slot slot) {
        // Sections are rebuilt on each call, so the result always reflects the menu's current
        // slots.
        for (Section section : of(menu)) {
            if (section.slots().contains(slot)) return section;
        }
        return null;
    }

    /** The main storage grid of a menu: the largest sortable non-player section. */
    @Nullable
    public static Section mainStorage(AbstractContainerMenu menu) {
        Section best = null;
        for (Section section : of(menu)) {
            if (section.kind() == Kind.STORAGE && section.sortable()
                    && (best == null || section.slots().size() > best.slots().size())) {
                best = section;
            }
        }
        return best;
    }

    /** The player's main (non-hotbar) inventory rows, if the menu shows them. */
    @Nullable
    public static Section playerMain(AbstractContainerMenu menu) {
        for (Section section : of(menu)) {
            if (section.kind() == Kind.PLAYER_MAIN) return section;
        }
        return null;
    }

    /**
     * A storage section whose slots are all plain {@link Slot}s over one
     * {@link CraftingContainer}.
     */
    public static boolean isCraftingGrid(Section section) {
        Object grid = section.slots().get(0).f_40218_;
        // The container taken from the first slot must be shared by every slot. A slot of a
        // different class excludes the section.
        return section.kind() == Kind.STORAGE
                && grid instanceof CraftingContainer
                && section.slots().stream().allMatch(slot -> slot.f_40218_ == grid
                        && slot.getClass() == Slot.class);
    }
}
