// Stand-in for Minecraft's AbstractButton (plain, not the game's code).
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {

    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void m_5691_(); // onPress

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        m_5691_();
    }

    /** Enter or space on a focused button presses it. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Unlike the game, no click sound plays before onPress on enter, space or keypad enter.
        if (!f_93623_ || !f_93624_ || keyCode != 257 && keyCode != 32 && keyCode != 335) return false;
        m_5691_();
        return true;
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_(), y = m_252907_();
        g.m_280509_(x, y, x + m_5711_(), y + m_93694_(), !f_93623_ ? 0xFF303030 : m_274382_() ? 0xFF8080A0 : 0xFF606060);
        m_280139_(g, Minecraft.m_91087_().f_91062_, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }

    public void m_280139_(GuiGraphics g, Font font, int color) { // renderString
        m_280138_(g, font, m_6035_(), m_252754_() + 2, m_252907_(), m_252754_() + m_5711_() - 2, m_252907_() + m_93694_(), color);
    }
}
