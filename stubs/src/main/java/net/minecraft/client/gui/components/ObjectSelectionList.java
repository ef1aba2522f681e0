// Stand-in for Minecraft's ObjectSelectionList (plain, not the game's code).
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** A scrolling list of rows of equal height, with one selected row. */
public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements GuiEventListener, Renderable {
    protected final Minecraft f_93386_;
    protected final int f_93387_; // itemHeight
    protected int f_93388_, f_93389_; // width, height
    protected int f_93390_, f_93391_; // y0 (top), y1 (bottom)
    protected int f_93392_, f_93393_; // x1 (right), x0 (left)
    private final List<E> entries = new ArrayList<>();
    private double scroll;
    private E selected;
    private boolean renderBackground = true, renderTopAndBottom = true;

    public ObjectSelectionList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
        f_93386_ = mc;
        f_93388_ = width;
        f_93389_ = height;
        f_93390_ = top;
        f_93391_ = bottom;
        f_93387_ = itemHeight;
        f_93392_ = width;
    }

    public void m_93488_(boolean on) { // setRenderBackground
        renderBackground = on;
    }

    public void m_93496_(boolean on) { // setRenderTopAndBottom
        renderTopAndBottom = on;
    }

    public void m_93507_(int left) { // setLeftPos
        f_93393_ = left;
        f_93392_ = left + f_93388_;
    }

    public List<E> m_6702_() { // children
        return entries;
    }

    protected void m_5988_(Collection<E> list) { // replaceEntries
        entries.clear();
        entries.addAll(list);
    }

    protected int m_7085_(E entry) { // addEntry
        entries.add(entry);
        return entries.size() - 1;
    }

    public E m_93511_() { // getSelected
        return selected;
    }

    public void m_6987_(E entry) { // setSelected
        selected = entry;
    }

    public int m_5759_() { // getRowWidth
        return 220;
    }

    protected int m_5756_() { // getScrollbarPosition
        return f_93388_ / 2 + 124;
    }

    public int m_5747_() { // getRowLeft
        return f_93393_ + f_93388_ / 2 - m_5759_() / 2 + 2;
    }

    protected int m_7610_(int index) { // getRowTop
        return f_93390_ + 4 - (int) scroll + index * f_93387_;
    }

    public int m_93518_() { // getMaxScroll
        return Math.max(0, entries.size() * f_93387_ - (f_93391_ - f_93390_ - 4));
    }

    public void m_93410_(double amount) { // setScrollAmount
        scroll = Math.max(0, Math.min(amount, m_93518_()));
    }

    protected E m_93412_(double mouseX, double mouseY) { // getEntryAtPosition
        int left = m_5747_(), row = (int) Math.floor(mouseY - f_93390_ + scroll - 4) / f_93387_;
        boolean inside = mouseX >= left - 2 && mouseX < left + m_5759_() && mouseY >= f_93390_ && mouseY < f_93391_;
        return inside && mouseY - f_93390_ + scroll - 4 >= 0 && row < entries.size() ? entries.get(row) : null;
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return mouseY >= f_93390_ && mouseY < f_93391_ && mouseX >= f_93393_ && mouseX < f_93392_;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // This stub only passes the click to the row under the mouse, while Minecraft's list also
        // starts dragging when its scrollbar is clicked.
        if (!m_5953_(mouseX, mouseY)) return false;
        E entry = m_93412_(mouseX, mouseY);
        return entry != null && entry.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        m_93410_(scroll - delta * f_93387_ / 2.0);
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // This stub draws only a flat fill and the rows, while Minecraft's list also draws a
        // scrollbar and top and bottom bands. The flag set by m_93496_ changes nothing here.
        if (renderBackground) g.m_280509_(f_93393_, f_93390_, f_93392_, f_93391_, 0xFF202020);
        int left = m_5747_(), width = m_5759_();
        E hovered = m_5953_(mouseX, mouseY) ? m_93412_(mouseX, mouseY) : null;
        for (int i = 0; i < entries.size(); i++) {
            int top = m_7610_(i);
            if (top + f_93387_ < f_93390_ || top > f_93391_) continue;
            E e = entries.get(i);
            if (e == selected) g.m_280637_(left - 2, top - 2, width, f_93387_, 0xFFFFFFFF);
            e.m_6311_(g, i, top, left, width - 4, f_93387_ - 4, mouseX, mouseY, e == hovered, partialTick);
        }
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract void m_6311_(GuiGraphics g, int index, int top, int left, int width, int height,
                int mouseX, int mouseY, boolean hovered, float partialTick); // render

        public abstract Component m_142172_(); // getNarration
    }
}
