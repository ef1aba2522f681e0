package net.valreren.smoothsurvival.feature.backpack;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The screen of a backpack: a chest-style menu with the backpack's contents
 * on top and the player inventory below. The backpack stack itself cannot be
 * moved from this screen, and items that may not go inside container items
 * cannot be put into the storage.
 */
public class BackpackMenu extends ChestMenu {
    private final int storageSlots;
    private final int backpackInventorySlot;
    /**
     * Stays -1 when no menu slot shows the backpack's inventory slot, as with the offhand slot 40,
     * which has no slot in this menu.
     */
    private int backpackMenuSlot = -1;

    public BackpackMenu(MenuType<?> type, int id, Inventory inventory, BackpackContainer backpack,
            int rows, int backpackInventorySlot) {
        super(type, id, inventory, backpack, rows);
        this.storageSlots = rows * 9;
        this.backpackInventorySlot = backpackInventorySlot;
        // The last match wins, although each player inventory slot appears at most once.
        for (int i = 0; i < this.f_38839_.size(); i++) {
            Slot slot = this.f_38839_.get(i);
            if (slot.f_40218_ == inventory && slot.m_150661_() == backpackInventorySlot) {
                backpackMenuSlot = i;
            }
        }
    }

    public static MenuType<?> typeFor(int rows) {
        // Any row count outside 1 to 5 uses the six-row type.
        return switch (rows) {
            case 1 -> MenuType.f_39957_;
            case 2 -> MenuType.f_39958_;
            case 3 -> MenuType.f_39959_;
            case 4 -> MenuType.f_39960_;
            case 5 -> MenuType.f_39961_;
            default -> MenuType.f_39962_;
        };
    }

    private static boolean forbidden(ItemStack stack) {
        // An empty stack is never forbidden, so clicks with an empty cursor always pass.
        return !stack.m_41619_() && !stack.m_41720_().m_142095_();
    }

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // The backpack stack itself is untouchable from this screen.
        if (slotId == backpackMenuSlot && backpackMenuSlot >= 0) {
            return;
        }

        // Hotkey and offhand swaps must not move the backpack out of its slot.
        if (clickType == ClickType.SWAP
                && (button == backpackInventorySlot || button == 40 && backpackInventorySlot == 40)) {
            return;
        }

        // Items that may not go inside container items must not enter the
        // storage slots.
        boolean intoStorage = slotId >= 0 && slotId < storageSlots;
        if (intoStorage && (clickType == ClickType.PICKUP || clickType == ClickType.QUICK_CRAFT)
                && forbidden(m_142621_())) {
            return;
        }
        // A swap into storage brings in the stack from the inventory slot named by button, so that
        // stack is the one checked.
        if (intoStorage && clickType == ClickType.SWAP && forbidden(player.m_150109_().m_8020_(button))) {
            return;
        }

        // A drag carrying a forbidden stack is cancelled as a whole, whatever
        // slot it crosses.
        if (clickType == ClickType.QUICK_CRAFT && forbidden(m_142621_())) {
            return;
        }

        super.m_150399_(slotId, button, clickType, player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-click must not move the backpack stack either.
        if (index == backpackMenuSlot) {
            return ItemStack.f_41583_;
        }
        // Forbidden items in the player inventory must not be shift-clicked
        // into the storage.
        if (index >= storageSlots && index < this.f_38839_.size() && forbidden(this.f_38839_.get(index).m_7993_())) {
            return ItemStack.f_41583_;
        }
        return super.m_7648_(player, index);
    }
}
