package net.valreren.smoothsurvival.feature.backpack;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The container behind an open backpack. It loads its contents from the
 * backpack stack's NBT and writes them back whenever they change. It stays
 * valid only while the opening player still holds this exact stack in the
 * same inventory slot.
 */
public class BackpackContainer extends SimpleContainer {
    private final Player player;
    private final int inventorySlot;
    private final ItemStack backpack;
    private boolean loading;

    public BackpackContainer(Player player, int inventorySlot, ItemStack backpack, int rows) {
        // Three rows give 27 slots; the slot count is always a multiple of nine.
        super(rows * 9);
        this.player = player;
        this.inventorySlot = inventorySlot;
        this.backpack = backpack;

        // Fill the slots without writing back to the stack on every insertion.
        NonNullList<ItemStack> saved = NonNullList.m_122780_(rows * 9, ItemStack.f_41583_);
        // A stack without a tag or without an Items key leaves every slot empty.
        load(backpack, saved);
        // Set before the first slot write, because each write runs the change hook, which must not
        // save until the fill is complete.
        loading = true;
        for (int i = 0; i < saved.size(); i++) {
            m_6836_(i, saved.get(i));
        }
        loading = false;
    }

    private NonNullList<ItemStack> contents() {
        NonNullList<ItemStack> items = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < items.size(); i++) {
            items.set(i, m_8020_(i));
        }
        return items;
    }

    /**
     * Fills the given list in place; when there is nothing stored the list is left as passed.
     */
    public static void load(ItemStack backpack, NonNullList<ItemStack> items) {
        CompoundTag tag = backpack.m_41783_();
        if (tag != null && tag.m_128441_("Items")) {
            ContainerHelper.m_18980_(tag, items);
        }
    }

    public static void save(ItemStack backpack, NonNullList<ItemStack> items) {
        // The true flag writes the Items list even when every slot is empty, so emptying the
        // backpack also clears its stored contents.
        ContainerHelper.m_18976_(backpack.m_41784_(), items, true);
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        // After construction, every change rewrites the whole contents onto the stack.
        if (!loading) {
            save(backpack, contents());
        }
    }

    @Override
    public boolean m_6542_(Player player) {
        // Only the live stack instance in the original slot counts.
        return player == this.player
                && player.m_6084_()
                && player.m_150109_().m_8020_(inventorySlot) == backpack;
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        // Only items that may go inside container items, which rules out
        // backpacks themselves.
        return stack.m_41720_().m_142095_();
    }

    @Override
    public void m_5785_(Player player) {
        super.m_5785_(player);
        // Saves once more after the close handling, so the stack holds the final contents.
        m_6596_();
    }
}
