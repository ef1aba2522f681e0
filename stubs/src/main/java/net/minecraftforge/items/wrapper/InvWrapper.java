// Stand-in for Forge's InvWrapper (plain, not the game's code).
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

// An item handler over a container's slots.
public class InvWrapper implements IItemHandlerModifiable {
    /**
     * Forge's InvWrapper also offers getInv and equality by the wrapped container, which this stub
     * lacks.
     */
    private final Container inv;

    public InvWrapper(Container inv) {
        this.inv = inv;
    }

    @Override
    public int getSlots() {
        return inv.m_6643_();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inv.m_8020_(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !inv.m_7013_(slot, stack)) return stack;
        ItemStack in = inv.m_8020_(slot);
        if (!in.m_41619_() && !ItemStack.m_150942_(in, stack)) return stack;
        int move = Math.min(stack.m_41613_(), Math.min(getSlotLimit(slot), stack.m_41741_()) - in.m_41613_());
        if (move <= 0) return stack;
        if (!simulate) {
            inv.m_6836_(slot, stack.m_255036_(in.m_41613_() + move));
            inv.m_6596_();
        }
        return move == stack.m_41613_() ? ItemStack.f_41583_ : stack.m_255036_(stack.m_41613_() - move);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack in = inv.m_8020_(slot);
        if (amount <= 0 || in.m_41619_()) return ItemStack.f_41583_;
        int take = Math.min(amount, in.m_41613_());
        if (simulate) return in.m_255036_(take);
        ItemStack taken = inv.m_7407_(slot, take);
        inv.m_6596_();
        return taken;
    }

    @Override
    public int getSlotLimit(int slot) {
        return inv.m_6893_();
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return inv.m_7013_(slot, stack);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        inv.m_6836_(slot, stack);
    }
}
