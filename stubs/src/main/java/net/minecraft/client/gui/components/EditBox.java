// Stand-in for Minecraft's EditBox (plain, not the game's code).
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /**
     * Unlike Minecraft's EditBox, this stub applies no input filter and keeps no cursor or
     * selection: it only cuts the text to maxLength and calls the responder.
     */
    public void m_94144_(String text) { // setValue
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        changed();
    }

    public String m_94155_() { // getValue
        return value;
    }

    public void m_94151_(Consumer<String> responder) { // setResponder
        this.responder = responder;
    }

    public void m_94199_(int length) { // setMaxLength
        maxLength = length;
        if (value.length() > length) m_94144_(value.substring(0, length));
    }

    public void m_257771_(Component hint) { // setHint
        this.hint = hint;
    }

    public void m_94164_(String text) { // insertText at the end
        m_94144_(value + text);
    }

    private void changed() {
        if (responder != null) responder.accept(value);
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        if (!m_93696_() || !f_93623_ || c < ' ' || c == 127 || value.length() >= maxLength) return false;
        m_94164_(String.valueOf(c));
        return true;
    }

    /** Backspace removes the last character. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // This stub handles only backspace, while Minecraft's EditBox also handles the arrow keys,
        // delete and clipboard shortcuts.
        if (!m_93696_() || keyCode != 259 || value.isEmpty()) return false;
        m_94144_(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return f_93624_ && m_93680_(mouseX, mouseY);
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_(), y = m_252907_();
        g.m_280509_(x - 1, y - 1, x + m_5711_() + 1, y + m_93694_() + 1, m_93696_() ? 0xFFFFFFFF : 0xFFA0A0A0);
        g.m_280509_(x, y, x + m_5711_(), y + m_93694_(), 0xFF000000);
        int ty = y + (m_93694_() - 8) / 2;
        if (value.isEmpty() && hint != null && !m_93696_()) g.m_280614_(font, hint, x + 4, ty, 0x707070, true);
        else g.m_280056_(font, value, x + 4, ty, 0xE0E0E0, true);
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        output.add(m_6035_());
    }
}
