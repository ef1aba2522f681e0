// Stand-in for Minecraft's Style (plain, not the game's code).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, boolean bold, boolean italic) {
    // EMPTY
    public static final Style f_131099_ = new Style(null, false, false);

    public TextColor m_131135_() { // getColor
        return color;
    }

    public Style m_131148_(TextColor c) { // withColor
        return new Style(c, bold, italic);
    }

    public Style m_131136_(Boolean b) { // withBold
        return new Style(color, b, italic);
    }

    public Style m_131155_(Boolean i) { // withItalic
        return new Style(color, bold, i);
    }

    // applyFormat: a colour, bold, italic or reset
    public Style m_131157_(ChatFormatting f) {
        return switch (f) {
            case BOLD -> m_131136_(true);
            case ITALIC -> m_131155_(true);
            case RESET -> f_131099_;
            default -> f.m_126661_() ? m_131148_(TextColor.m_131270_(f)) : this;
        };
    }
}
