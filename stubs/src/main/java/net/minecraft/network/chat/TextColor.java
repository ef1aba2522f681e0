// Stand-in for Minecraft's TextColor (plain, not the game's code).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record TextColor(int value) {
    // fromLegacyFormat: null for a non-colour format
    public static TextColor m_131270_(ChatFormatting format) {
        return format.m_126665_() == null ? null : new TextColor(format.m_126665_());
    }

    // getValue
    public int m_131265_() {
        return value;
    }
}
