// Stand-in for Minecraft's Font (plain, not the game's code).
package net.minecraft.client.gui;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.StringSplitter;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** A fixed-width font: every character is 6 px wide, a line is 9 px high. */
public class Font {
    public static final int CHAR_WIDTH = 6;
    public final int f_92713_ = 9; // read by the mod as the line height too
    private final StringSplitter splitter = new StringSplitter(this);

    public int m_92895_(String text) { // width
        return text.length() * CHAR_WIDTH;
    }

    public int m_92852_(FormattedText text) {
        return m_92895_(text.getString());
    }

    public int m_92724_(FormattedCharSequence text) {
        return m_92895_(text.text());
    }

    public StringSplitter m_92865_() {
        return splitter;
    }

    public List<FormattedCharSequence> m_92923_(FormattedText text, int width) { // split
        return splitter.m_92414_(text, width, Style.f_131099_).stream()
                .map(t -> FormattedCharSequence.m_13714_(t.getString(), Style.f_131099_)).toList();
    }

    /** Text drawn in the world goes to the recording buffer as {@code text3d x,y,z #colour "text"}. */
    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            MultiBufferSource buffers, DisplayMode mode, int background, int light) { // drawInBatch
        if (buffers instanceof MultiBufferSource.BufferSource b) {
            Vector3f p = matrix.transformPosition(new Vector3f(x, y, 0));
            b.lines.add(String.format(Locale.ROOT, "text3d %.2f,%.2f,%.2f #%08X \"%s\"%s", p.x, p.y, p.z, color, text,
                    background != 0 ? String.format(" bg #%08X", background) : ""));
        }
        return (int) x + m_92895_(text);
    }

    public int m_272191_(FormattedCharSequence text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        return m_271703_(text.text(), x, y, color, shadow, matrix, buffers, mode, background, light);
    }

    public enum DisplayMode {
        NORMAL, SEE_THROUGH, POLYGON_OFFSET
    }
}
