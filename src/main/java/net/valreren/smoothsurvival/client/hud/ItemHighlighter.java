package net.valreren.smoothsurvival.client.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ClientConfig;

/**
 * Items picked up during this session carry a corner mark in the inventory
 * until they've been hovered once — so in the middle of a pile of loot you can
 * see at a glance what's actually new.
 *
 * <p>Everything happens at render time and at pickup — no per-tick scanning, and
 * nothing leaks between sessions (the list is wiped on logout and when the screen
 * closes).
 */
public final class ItemHighlighter {

    private ItemHighlighter() {
    }

    /**
     * Entries are copies with count 1, so the list keeps no reference to the picked-up stack, and
     * stack size plays no part in matching.
     */
    private static final List<ItemStack> NEW = new ArrayList<>();

    static void markNew(ItemStack stack) {
        if (!ClientConfig.on(ClientConfig.ITEM_HIGHLIGHTS)) return;
        // A pickup that matches an existing entry adds nothing.
        for (ItemStack entry : NEW) {
            if (ItemStack.m_150942_(entry, stack)) return;
        }
        NEW.add(stack.m_255036_(1));
    }

    private static boolean isNew(ItemStack stack) {
        for (ItemStack entry : NEW) {
            if (ItemStack.m_150942_(entry, stack)) return true;
        }
        return false;
    }

    // --- container screens: stop marking items once they've been seen ---------

    @SubscribeEvent
    public static void onForeground(ContainerScreenEvent.Render.Foreground event) {
        // An empty list skips both the hover check and the pose push.
        if (NEW.isEmpty() || !ClientConfig.on(ClientConfig.ITEM_HIGHLIGHTS)) return;
        AbstractContainerScreen<?> screen = event.getContainerScreen();

        Slot hovered = screen.getSlotUnderMouse();
        // Only player-inventory slots clear marks, so hovering the same item in a chest leaves the
        // mark in place.
        if (hovered != null && hovered.m_6657_() && hovered.f_40218_ instanceof Inventory) {
            // Every matching entry is removed, so all slots holding that item lose their mark
            // together.
            NEW.removeIf(entry -> ItemStack.m_150942_(entry, hovered.m_7993_()));
        }

        GuiGraphics g = event.getGuiGraphics();
        // The mark is lifted 300 in depth so it draws over the item icons. This push must stay
        // paired with the pop below.
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(0.0F, 0.0F, 300.0F);
        for (Slot slot : screen.m_6262_().f_38839_) {
            if (slot.f_40218_ instanceof Inventory && slot.m_6657_() && isNew(slot.m_7993_())) {
                int x = slot.f_40220_, y = slot.f_40221_;
                // diagonal mark in the slot's top-left corner
                g.m_280509_(x, y, x + 4, y + 1, 0xFFFFD84A);
                g.m_280509_(x, y + 1, x + 3, y + 2, 0xFFFFD84A);
                g.m_280509_(x, y + 2, x + 2, y + 3, 0xFFFFD84A);
                g.m_280509_(x, y + 3, x + 1, y + 4, 0xFFFFD84A);
            }
        }
        g.m_280168_().m_85849_();
    }

    @SubscribeEvent
    public static void onClose(ScreenEvent.Closing event) {
        // Closing any container screen, the inventory included, wipes every mark.
        if (event.getScreen() instanceof AbstractContainerScreen<?>) {
            NEW.clear();
        }
    }

    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        NEW.clear();
    }

}
