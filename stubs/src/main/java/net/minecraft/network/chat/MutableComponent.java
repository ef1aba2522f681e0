// Stand-in for Minecraft's MutableComponent (plain, not the game's code).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    public MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    @Override
    public ComponentContents m_214077_() {
        return contents;
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public List<Component> m_7360_() {
        return siblings;
    }

    public MutableComponent m_6270_(Style style) { // setStyle
        this.style = style;
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting format) { // withStyle(format)
        return m_6270_(style.m_131157_(format));
    }

    public MutableComponent m_130944_(ChatFormatting... formats) { // withStyle(formats)
        for (ChatFormatting f : formats) m_130940_(f);
        return this;
    }

    public MutableComponent m_7220_(Component sibling) { // append
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) { // append(literal)
        return m_7220_(Component.m_237113_(text));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.contents.equals(contents) && c.siblings.equals(siblings)
                && c.style.equals(style);
    }

    @Override
    public int hashCode() {
        return contents.hashCode() * 31 + siblings.hashCode();
    }

    @Override
    public String toString() {
        // Gives the plain text, unlike Minecraft, whose toString is a debug form naming the
        // contents, style and siblings.
        return getString();
    }
}
