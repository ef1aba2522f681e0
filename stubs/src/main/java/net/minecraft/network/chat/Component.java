// Stand-in for Minecraft's Component (plain, not the game's code).
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.util.FormattedCharSequence;

public interface Component extends FormattedText {
    ComponentContents m_214077_(); // getContents

    Style m_7383_(); // getStyle

    List<Component> m_7360_(); // getSiblings

    // the whole text: contents, then each sibling
    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder(m_214077_().text());
        for (Component c : m_7360_()) sb.append(c.getString());
        return sb.toString();
    }

    // copy
    default MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(m_214077_());
        copy.m_7360_().addAll(m_7360_());
        return copy.m_6270_(m_7383_());
    }

    // getVisualOrderText
    default FormattedCharSequence m_7532_() {
        // The whole string gets the root style alone, so siblings' own styles are dropped, which
        // Minecraft's visual order text keeps.
        return FormattedCharSequence.m_13714_(getString(), m_7383_());
    }

    static MutableComponent m_237113_(String text) { // literal
        return new MutableComponent(new LiteralContents(text));
    }

    static MutableComponent m_237115_(String key) { // translatable
        return new MutableComponent(new TranslatableContents(key, new Object[0]));
    }

    static MutableComponent m_237110_(String key, Object... args) { // translatable with args
        return new MutableComponent(new TranslatableContents(key, args));
    }

    static MutableComponent m_237119_() { // empty
        return m_237113_("");
    }
}
