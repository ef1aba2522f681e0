// Stand-in for Minecraft's AbstractContainerScreen (plain, not the game's code).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/** A menu's panel: slots drawn at their positions inside it, clicks sent to the menu as slot clicks. */
public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176, f_97727_ = 166; // imageWidth, imageHeight
    protected int f_97728_ = 8, f_97729_ = 6; // title label x, y
    protected int f_97730_ = 8, f_97731_; // inventory label x, y
    protected int f_97735_, f_97736_; // leftPos, topPos
    protected Slot f_97734_; // hoveredSlot
    protected final T f_97732_; // menu
    protected final Component f_169604_; // playerInventoryTitle

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        f_97732_ = menu;
        f_169604_ = inventory.m_5446_();
        f_97731_ = f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    public T m_6262_() { // getMenu
        return f_97732_;
    }

    public int getGuiLeft() {
        return f_97735_;
    }

    public int getGuiTop() {
        return f_97736_;
    }

    public int getXSize() {
        return f_97726_;
    }

    public int getYSize() {
        return f_97727_;
    }

    public Slot getSlotUnderMouse() {
        return f_97734_;
    }

    protected Slot m_97744_(double mouseX, double mouseY) { // findSlot
        for (Slot slot : f_97732_.f_38839_) {
            double x = mouseX - f_97735_, y = mouseY - f_97736_;
            if (slot.m_6659_() && x >= slot.f_40220_ - 1 && x < slot.f_40220_ + 17 && y >= slot.f_40221_ - 1 && y < slot.f_40221_ + 17) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public void m_94757_(double mouseX, double mouseY) {
        f_97734_ = m_97744_(mouseX, mouseY);
    }

    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) { // renderBg
        g.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xFFC6C6C6);
    }

    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) { // renderLabels
        g.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        g.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 0x404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Background(this, g, mouseX, mouseY));
        super.m_88315_(g, mouseX, mouseY, partialTick);
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(f_97735_, f_97736_, 0);
        f_97734_ = m_97744_(mouseX, mouseY);
        for (Slot slot : f_97732_.f_38839_) {
            if (!slot.m_6659_()) continue;
            g.m_280480_(slot.m_7993_(), slot.f_40220_, slot.f_40221_);
            g.m_280370_(f_96547_, slot.m_7993_(), slot.f_40220_, slot.f_40221_);
            if (slot == f_97734_) g.m_280509_(slot.f_40220_, slot.f_40221_, slot.f_40220_ + 16, slot.f_40221_ + 16, 0x80FFFFFF);
        }
        m_280003_(g, mouseX, mouseY);
        MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Foreground(this, g, mouseX, mouseY));
        g.m_280168_().m_85849_();
        ItemStack carried = f_97732_.m_142621_();
        g.m_280480_(carried, mouseX - 8, mouseY - 8);
        g.m_280370_(f_96547_, carried, mouseX - 8, mouseY - 8);
        if (carried.m_41619_() && f_97734_ != null && f_97734_.m_6657_()) {
            g.m_280153_(f_96547_, f_97734_.m_7993_(), mouseX, mouseY);
        }
    }

    /**
     * Widgets first; otherwise a click on a slot (or outside the panel, slot -999) goes to the
     * menu: left/right pick up, shift quick-moves, middle clones.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // This stub has no drag-splitting, no double-click collecting and no number-key swaps, all
        // of which Minecraft's container screen handles. Here each click is one slot click.
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        Slot slot = m_97744_(mouseX, mouseY);
        boolean outside = mouseX < f_97735_ || mouseY < f_97736_ || mouseX >= f_97735_ + f_97726_ || mouseY >= f_97736_ + f_97727_;
        int id = slot != null ? slot.f_40219_ : outside ? -999 : -1;
        if (id == -1) return false;
        ClickType type = button == 2 ? ClickType.CLONE : slot != null && m_96638_() ? ClickType.QUICK_MOVE : ClickType.PICKUP;
        m_6597_(slot, id, button, type);
        return true;
    }

    protected void m_6597_(Slot slot, int slotId, int button, ClickType type) { // slotClicked
        f_96541_.f_91072_.m_171799_(f_97732_.f_38840_, slotId, button, type, f_96541_.f_91074_);
    }

    /** Escape or the inventory key closes the screen. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // This stub does neither of the following: Minecraft's container screen also takes the
        // number keys for hotbar swaps and the drop key to throw the hovered item.
        if (super.m_7933_(keyCode, scanCode, modifiers)) return true;
        if (f_96541_.f_91066_.f_92092_.isActiveAndMatches(com.mojang.blaze3d.platform.InputConstants.m_84827_(keyCode, scanCode))) {
            m_7379_();
            return true;
        }
        return false;
    }

    @Override
    public void m_7379_() {
        f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }
}
