// Stand-in for Minecraft's StringSplitter (plain, not the game's code).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

/** Word-wraps plain text to a pixel width with the font's fixed character width. */
public class StringSplitter {
    private final Font font;

    public StringSplitter(Font font) {
        this.font = font;
    }

    public List<FormattedText> m_92414_(FormattedText text, int width, Style style) { // splitLines
        List<FormattedText> out = new ArrayList<>();
        for (String para : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ")) {
                if (line.length() > 0 && font.m_92895_(line + " " + word) > width) {
                    out.add(FormattedText.m_130775_(line.toString()));
                    line.setLength(0);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            out.add(FormattedText.m_130775_(line.toString()));
        }
        return out;
    }
}
