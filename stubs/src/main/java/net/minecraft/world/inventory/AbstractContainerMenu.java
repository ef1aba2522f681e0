// Stand-in for Minecraft's AbstractContainerMenu (plain, not the game's code).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// A menu: numbered slots over containers, plus the stack carried on the cursor.
public abstract class AbstractContainerMenu {
    // slots
    public final List<Slot> f_38839_ = new ArrayList<>();
    // containerId
    public final int f_38840_;
    private ItemStack carried = ItemStack.f_41583_;
    // the drag (QUICK_CRAFT) in progress: 0 none, 1 collecting slots
    private int quickcraftStatus;
    private int quickcraftType;
    private final Set<Slot> quickcraftSlots = new LinkedHashSet<>();

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        // This stub drops the menu type argument; Minecraft's AbstractContainerMenu stores it, and
        // its getType() throws when it is null.
        this.f_38840_ = containerId;
    }

    // addSlot
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    // the player's main grid (inventory 9..35) at x, y and the hotbar (0..8) 58 pixels lower
    protected void addPlayerSlots(Inventory inventory, int x, int y) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                m_38897_(new Slot(inventory, 9 + row * 9 + col, x + col * 18, y + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            m_38897_(new Slot(inventory, col, x + col * 18, y + 58));
        }
    }

    // getSlot
    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    // getCarried
    public ItemStack m_142621_() {
        return carried;
    }

    // setCarried
    public void m_142503_(ItemStack stack) {
        carried = stack;
    }

    // stillValid
    public abstract boolean m_6875_(Player player);

    // quickMoveStack: shift-click; returns a copy of what was moved, empty when nothing moved
    public abstract ItemStack m_7648_(Player player, int index);

    // slotsChanged
    public void m_6199_(Container container) {
        m_38946_();
    }

    // broadcastChanges: server and client share these objects in-process, so there is nothing to send
    public void m_38946_() {
    }

    // removed: the carried stack goes back to the player
    public void m_6877_(Player player) {
        if (!carried.m_41619_()) {
            giveBack(player, carried);
            carried = ItemStack.f_41583_;
        }
    }

    // clearContainer: every stack of the container back to the player
    protected void m_150411_(Player player, Container container) {
        // Here the stacks always go back to the inventory, whereas Minecraft's clearContainer
        // drops them on the ground when the player is dead or has disconnected.
        for (int i = 0; i < container.m_6643_(); i++) giveBack(player, container.m_8016_(i));
    }

    // into the inventory, what does not fit dropped at the player
    private static void giveBack(Player player, ItemStack stack) {
        player.m_150109_().m_150079_(stack);
        if (!stack.m_41619_()) player.m_36176_(stack, false);
    }

    // moveItemStackTo: into slots start..end-1 (backwards if reverse), first onto matching stacks,
    // then into empty slots; shrinks the stack by what moved
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                if (pass == 0 ? in.m_41619_() || !ItemStack.m_150942_(in, stack)
                        : !in.m_41619_() || !slot.m_5857_(stack)) continue;
                int move = Math.min(stack.m_41613_(), slot.m_5866_(stack) - in.m_41613_());
                if (move <= 0) continue;
                slot.m_5852_(pass == 0 ? in.m_255036_(in.m_41613_() + move) : stack.m_255036_(move));
                stack.m_41774_(move);
                moved = true;
            }
        }
        return moved;
    }

    // clicked: slotId -999 is outside the window
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        if (type == ClickType.QUICK_CRAFT) {
            quickCraft(slotId, button, player);
            return;
        }
        quickcraftStatus = 0;
        if (slotId == -999) {
            if (type == ClickType.PICKUP && !carried.m_41619_()) {
                player.m_36176_(button == 0 ? carried : carried.m_41620_(1), true);
                if (button == 0) carried = ItemStack.f_41583_;
            }
            return;
        }
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        ItemStack in = slot.m_7993_();
        switch (type) {
            case PICKUP -> pickup(slot, button, player);
            case QUICK_MOVE -> {
                if (!slot.m_8010_(player)) return;
                ItemStack moved = m_7648_(player, slotId);
                while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved)) moved = m_7648_(player, slotId);
            }
            case SWAP -> swap(slot, button, player);
            case CLONE -> {
                if (player.m_150110_().f_35937_ && carried.m_41619_() && !in.m_41619_()) carried = in.m_255036_(in.m_41741_());
            }
            case THROW -> {
                if (!carried.m_41619_() || in.m_41619_() || !slot.m_8010_(player)) return;
                ItemStack thrown = slot.m_6201_(button == 0 ? 1 : in.m_41613_());
                slot.m_142406_(player, thrown);
                player.m_36176_(thrown, true);
            }
            case PICKUP_ALL -> {
                if (carried.m_41619_() || slot.m_6657_() && slot.m_8010_(player)) return;
                // This stub ignores the button and scans slots from first to last in both passes;
                // Minecraft scans from the last slot when the button is not 0, and also skips
                // slots that refuse pick-all.
                for (int pass = 0; pass < 2; pass++) {
                    for (Slot other : f_38839_) {
                        ItemStack stack = other.m_7993_();
                        int room = carried.m_41741_() - carried.m_41613_();
                        // full stacks are taken only on the second pass
                        if (room <= 0 || stack.m_41619_() || !ItemStack.m_150942_(stack, carried) || !other.m_8010_(player)
                                || pass == 0 && stack.m_41613_() == stack.m_41741_()) continue;
                        ItemStack taken = other.m_6201_(Math.min(room, stack.m_41613_()));
                        carried.m_41769_(taken.m_41613_());
                        other.m_142406_(player, taken);
                    }
                }
            }
            default -> {
            }
        }
    }

    // button 0 takes or places the whole stack, button 1 half of it or a single item
    private void pickup(Slot slot, int button, Player player) {
        ItemStack in = slot.m_7993_();
        if (carried.m_41619_()) {
            if (in.m_41619_() || !slot.m_8010_(player)) return;
            ItemStack taken = slot.m_6201_(button == 0 ? in.m_41613_() : (in.m_41613_() + 1) / 2);
            carried = taken;
            slot.m_142406_(player, taken);
        } else if (in.m_41619_() || ItemStack.m_150942_(in, carried)) {
            carried = slot.m_150656_(carried, button == 0 ? carried.m_41613_() : 1);
        } else if (slot.m_5857_(carried) && slot.m_8010_(player) && carried.m_41613_() <= slot.m_5866_(carried)) {
            slot.m_5852_(carried);
            carried = in;
            slot.m_142406_(player, in);
        }
    }

    // swaps the slot with hotbar slot button (0..8) or the offhand (40)
    private void swap(Slot slot, int button, Player player) {
        Inventory inventory = player.m_150109_();
        // This stub does not check that button is 0..8 or 40; Minecraft's clicked does nothing for
        // a swap with any other button.
        ItemStack held = inventory.m_8020_(button);
        ItemStack in = slot.m_7993_();
        if (held.m_41619_() && in.m_41619_()) return;
        if (held.m_41619_()) {
            if (!slot.m_8010_(player)) return;
            slot.m_5852_(ItemStack.f_41583_);
            inventory.m_6836_(button, in);
            slot.m_142406_(player, in);
        } else if (in.m_41619_()) {
            if (!slot.m_5857_(held)) return;
            int max = slot.m_5866_(held);
            if (held.m_41613_() > max) {
                slot.m_5852_(held.m_41620_(max));
            } else {
                inventory.m_6836_(button, ItemStack.f_41583_);
                slot.m_5852_(held);
            }
        } else if (slot.m_8010_(player) && slot.m_5857_(held) && held.m_41613_() <= slot.m_5866_(held)) {
            // Reached only when the held stack fits the slot; Minecraft also handles a larger held
            // stack by placing the part that fits and moving the slot's old stack into the
            // inventory, dropping it if there is no room.
            slot.m_5852_(held);
            inventory.m_6836_(button, in);
            slot.m_142406_(player, in);
        }
    }

    // a drag: button & 3 is the stage (0 start, 1 add a slot, 2 end), button >> 2 the kind
    // (0 split evenly, 1 one each, 2 full stacks in creative)
    private void quickCraft(int slotId, int button, Player player) {
        int stage = button & 3;
        int kind = button >> 2 & 3;
        if (stage == 0) {
            quickcraftSlots.clear();
            quickcraftStatus = carried.m_41619_() || kind == 2 && !player.m_150110_().f_35937_ ? 0 : 1;
            quickcraftType = kind;
        } else if (stage == 1 && quickcraftStatus == 1) {
            Slot slot = slotId >= 0 && slotId < f_38839_.size() ? f_38839_.get(slotId) : null;
            if (slot != null && (!slot.m_6657_() || ItemStack.m_150942_(slot.m_7993_(), carried)) && slot.m_5857_(carried)
                    && (quickcraftType == 2 || carried.m_41613_() > quickcraftSlots.size())) {
                quickcraftSlots.add(slot);
            }
        } else if (stage == 2 && quickcraftStatus == 1 && !quickcraftSlots.isEmpty()) {
            quickcraftStatus = 0;
            if (quickcraftSlots.size() == 1) {
                pickup(quickcraftSlots.iterator().next(), quickcraftType, player);
                return;
            }
            int each = quickcraftType == 0 ? carried.m_41613_() / quickcraftSlots.size()
                    : quickcraftType == 1 ? 1 : carried.m_41741_();
            int left = carried.m_41613_();
            for (Slot slot : quickcraftSlots) {
                ItemStack in = slot.m_7993_();
                int put = Math.min(each, slot.m_5866_(carried) - in.m_41613_());
                if (quickcraftType != 2) put = Math.min(put, left);
                if (put <= 0) continue;
                slot.m_5852_(carried.m_255036_(in.m_41613_() + put));
                if (quickcraftType != 2) left -= put;
            }
            carried = left > 0 ? carried.m_255036_(left) : ItemStack.f_41583_;
        } else {
            quickcraftStatus = 0;
        }
    }
}
