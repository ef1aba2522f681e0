package net.valreren.smoothsurvival.client.inventory;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.valreren.smoothsurvival.SmoothSurvival;
import net.valreren.smoothsurvival.client.Sprites;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads;

/**
 * The per-screen trash slot. Click while holding an item to delete it (server
 * side), or click while empty to pull the last trashed item back onto the
 * cursor.
 *
 * "Last trashed" is a client-static shared across screens until it is
 * recovered or {@link #forget()} is called.
 */
public class TrashSlotWidget extends AbstractWidget {

    private static final ResourceLocation SPRITE = SmoothSurvival.id("inventory/trash");
    private static final ResourceLocation SPRITE_HOVERED = SmoothSurvival.id("inventory/trash_hovered");

    /** The item this client last trashed; empty when there is nothing to recover. */
    private static ItemStack lastTrashed = ItemStack.f_41583_;

    private final AbstractContainerScreen<?> screen;
    private final int relX;
    private final int relY;
    /**
     * Caches the last tooltip text so a new Tooltip is built only when the text changes, not on
     * every frame.
     */
    private String shownTip = "";

    public TrashSlotWidget(AbstractContainerScreen<?> screen, int relX, int relY) {
        super(screen.getGuiLeft() + relX, screen.getGuiTop() + relY, 18, 18,
                Component.m_237115_("button.smoothsurvival.trash"));
        this.screen = screen;
        this.relX = relX;
        this.relY = relY;
    }

    /**
     * Clears the remembered trashed item.
     */
    public static void forget() {
        // Static, so this clears the saved item for every trash slot on every screen.
        lastTrashed = ItemStack.f_41583_;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        AbstractContainerMenu menu = screen.m_6262_();
        ItemStack holding = menu.m_142621_();
        if (!holding.m_41619_()) {
            // Trash the held item immediately (no prompt) and remember a copy for undo.
            lastTrashed = holding.m_41777_();
            menu.m_142503_(ItemStack.f_41583_);
            Net.toServer(new Payloads.InventoryAction(Payloads.InventoryAction.TRASH, menu.f_38840_, -1));
        } else if (!lastTrashed.m_41619_()) {
            // Undo: set the item client-side right away so the UI doesn't wait
            // on the round trip, and ask the server to restore it.
            menu.m_142503_(lastTrashed);
            // Cleared right after restoring, so a second empty-hand click does nothing and the
            // same item can't be restored twice.
            lastTrashed = ItemStack.f_41583_;
            Net.toServer(new Payloads.InventoryAction(Payloads.InventoryAction.UNTRASH, menu.f_38840_, -1));
        }
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // The screen's origin can move after this widget is built, so the stored offsets are
        // reapplied every frame instead of trusting the constructor position.
        m_264152_(screen.getGuiLeft() + relX, screen.getGuiTop() + relY);
        Sprites.blit(g, m_274382_() ? SPRITE_HOVERED : SPRITE, m_252754_(), m_252907_(), 18, 18);
        boolean holding = !screen.m_6262_().m_142621_().m_41619_();
        // The ghost item shows only while the cursor is empty, which is exactly when a click would
        // restore it.
        if (!lastTrashed.m_41619_() && !holding) {
            g.m_280480_(lastTrashed, m_252754_() + 1, m_252907_() + 1);
            g.m_280370_(Minecraft.m_91087_().f_91062_, lastTrashed, m_252754_() + 1, m_252907_() + 1);
            // A translucent reddish wash over the ghost item, covering the 16x16 area inset 1 px
            // inside the 18x18 frame.
            g.m_280046_(m_252754_() + 1, m_252907_() + 1, m_252754_() + 17, m_252907_() + 17, 300, 0x88442222);
        }
        // The tooltip swaps as the slot state does: drop-warning while
        // holding an item, a recover offer while empty with a saved item.
        Component tip = holding
                ? Component.m_237115_("button.smoothsurvival.trash.drop").m_130940_(ChatFormatting.RED)
                : lastTrashed.m_41619_()
                        ? Component.m_237115_("button.smoothsurvival.trash")
                        : Component.m_237110_("button.smoothsurvival.trash.undo", lastTrashed.m_41786_());
        if (!tip.getString().equals(shownTip)) {
            shownTip = tip.getString();
            m_257544_(Tooltip.m_257550_(tip));
        }
    }

    @Override
    protected void m_168797_(NarrationElementOutput narration) {
        m_168802_(narration);
    }
}
