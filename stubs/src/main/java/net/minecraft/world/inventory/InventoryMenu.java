// Stand-in for Minecraft's InventoryMenu (plain, not the game's code).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// The player's own menu: 0 result, 1..4 the 2x2 grid, 5..8 armour (head first), 9..35 main grid,
// 36..44 hotbar, 45 offhand.
public class InventoryMenu extends AbstractContainerMenu {
    private final TransientCraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    private final ResultContainer resultSlots = new ResultContainer();
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.owner = owner;
        m_38897_(new ResultSlot(craftSlots, resultSlots, 0, 154, 28));
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 2; col++) {
                m_38897_(new Slot(craftSlots, col + row * 2, 98 + col * 18, 18 + row * 18));
            }
        }
        for (int i = 0; i < 4; i++) {
            // These are plain slots, so any item fits an armour slot here; Minecraft's armour
            // slots accept only matching equipment.
            m_38897_(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        }
        addPlayerSlots(inventory, 8, 84);
        m_38897_(new Slot(inventory, 40, 77, 62));
    }

    @Override
    public void m_6199_(Container container) {
        CraftingMenu.updateResult(owner.m_9236_(), craftSlots, resultSlots);
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    // grid, result and armour go to the inventory; the main grid to the hotbar and back
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        // There is no armour or offhand routing here; Minecraft first sends equipment from other
        // slots to its empty armour or offhand slot.
        boolean moved = index < 9 || index == 45 ? m_38903_(stack, 9, 45, index == 0)
                : index < 36 ? m_38903_(stack, 36, 45, false) : m_38903_(stack, 9, 36, false);
        if (!moved) return ItemStack.f_41583_;
        if (index == 0) {
            slot.m_142406_(player, original);
        } else {
            slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        }
        return original;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        resultSlots.m_6211_();
        m_150411_(player, craftSlots);
    }
}
