/*
 * Server-side entry points that open a backpack menu. open checks the stack in a given inventory
 * slot and wires a BackpackContainer over that exact stack into a BackpackMenu. openFirst picks
 * that slot by scanning the inventory. The slot index passed along drives both the container's
 * validity check and the menu's locking of the backpack slot, so it must be the slot that really
 * holds the stack.
 */
package net.valreren.smoothsurvival.feature.backpack;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Opening a backpack, server-side.
 */
public final class Backpacks {
    private Backpacks() {}

    /** Opens the backpack sitting in the given inventory slot, if any. */
    public static boolean open(ServerPlayer player, int inventorySlot) {
        ItemStack stack = player.m_150109_().m_8020_(inventorySlot);
        // Nothing opens, and false is returned, when the slot holds no backpack or the player
        // check fails.
        if (!(stack.m_41720_() instanceof BackpackItem item) || player.m_5833_()) {
            return false;
        }
        int rows = item.rows();
        // The container is created once, outside the provider lambda, so the menu wraps this
        // instance, which is bound to the exact stack and slot.
        BackpackContainer container = new BackpackContainer(player, inventorySlot, stack, rows);
        player.m_5893_(new SimpleMenuProvider(
                (id, inventory, p) -> new BackpackMenu(BackpackMenu.typeFor(rows), id, inventory, container, rows, inventorySlot),
                stack.m_41786_()));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11678_,
                SoundSource.PLAYERS, 0.6F, 1.1F);
        return true;
    }

    /** Opens the first backpack found in the whole inventory, hotbar first. */
    public static void openFirst(ServerPlayer player) {
        Inventory inventory = player.m_150109_();
        // Slots 0 to 35 are scanned in order, then slot 40, the offhand slot also used by
        // BackpackItem; the first backpack found wins.
        for (int i = 0; i < 36; i++) {
            if (BackpackItem.isBackpack(inventory.m_8020_(i))) {
                open(player, i);
                return;
            }
        }
        if (BackpackItem.isBackpack(inventory.m_8020_(40))) {
            open(player, 40);
            return;
        }
        // With no backpack anywhere, the player only gets a message.
        player.m_5661_(Component.m_237115_("message.smoothsurvival.backpack.none"), true);
    }
}
