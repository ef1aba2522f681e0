// Stand-in for Minecraft's FormattedCharSequence (plain, not the game's code).
package net.minecraft.util;

import net.minecraft.network.chat.Style;

/** A run of text to draw, in one style. */
public interface FormattedCharSequence {
    String text();

    Style style();

    // forward(text, style)
    static FormattedCharSequence m_13714_(String text, Style style) {
        return new Plain(text, style);
    }

    record Plain(String text, Style style) implements FormattedCharSequence {
    }
}
