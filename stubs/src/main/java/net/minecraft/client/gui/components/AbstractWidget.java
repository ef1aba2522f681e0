// Stand-in for Minecraft's AbstractWidget (plain, not the game's code).
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, Renderable {
    protected int f_93618_, f_93619_; // width, height
    private int x, y;
    private Component message;
    private Tooltip tooltip;
    private boolean focused;
    protected boolean f_93622_; // isHovered
    public boolean f_93623_ = true; // active
    public boolean f_93624_ = true; // visible

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        if (!f_93624_) return;
        f_93622_ = mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
        m_87963_(g, mouseX, mouseY, partialTick);
        if (f_93622_ && tooltip != null && Minecraft.m_91087_().f_91080_ != null) {
            Minecraft.m_91087_().f_91080_.tooltip = tooltip.m_257408_();
        }
    }

    protected abstract void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick); // renderWidget

    protected abstract void m_168797_(NarrationElementOutput output); // updateWidgetNarration

    protected void m_168802_(NarrationElementOutput output) { // defaultButtonNarrationText
        output.add(message);
    }

    /** Draws the message centred in the box, starting at minX when it is wider than the box. */
    protected void m_280138_(GuiGraphics g, Font font, Component text, int minX, int minY, int maxX, int maxY, int color) {
        int w = font.m_92852_(text);
        // Where the game scrolls an over-wide message back and forth inside a clipped box, this
        // stub draws it once from minX, without clipping.
        int tx = w > maxX - minX ? minX : (minX + maxX - w) / 2;
        g.m_280614_(font, text, tx, (minY + maxY - 9) / 2 + 1, color, true);
    }

    public void m_5716_(double mouseX, double mouseY) { // onClick
    }

    public void m_7691_(double mouseX, double mouseY) { // onRelease
    }

    protected boolean m_93680_(double mouseX, double mouseY) { // clicked
        return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Unlike the game, no button-down sound is played before onClick.
        if (button != 0 || !m_93680_(mouseX, mouseY)) return false;
        m_5716_(mouseX, mouseY);
        return true;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        if (button != 0) return false;
        m_7691_(mouseX, mouseY);
        return true;
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return m_93680_(mouseX, mouseY);
    }

    @Override
    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean m_93696_() {
        return focused;
    }

    public boolean m_274382_() { // isHoveredOrFocused
        return f_93622_ || focused;
    }

    public int m_252754_() { // getX
        return x;
    }

    public int m_252907_() { // getY
        return y;
    }

    public void m_264152_(int x, int y) { // setPosition
        this.x = x;
        this.y = y;
    }

    public int m_5711_() { // getWidth
        return f_93618_;
    }

    public int m_93694_() { // getHeight
        return f_93619_;
    }

    public Component m_6035_() { // getMessage
        return message;
    }

    public void m_257544_(Tooltip tooltip) { // setTooltip
        this.tooltip = tooltip;
    }
}
