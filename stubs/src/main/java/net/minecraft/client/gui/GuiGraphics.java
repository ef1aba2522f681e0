// Stand-in for Minecraft's GuiGraphics (plain, not the game's code).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Either;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

import org.joml.Vector3f;

/**
 * Draws nothing: every call is recorded as one text line in {@link #lines}, with positions after
 * the pose transform, e.g. {@code text 10,20 #FFFFFF "Hello"} or {@code fill 0,0 10,10 #80101418}.
 */
public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
    private final Minecraft mc;
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource buffers;
    private float[] tint = {1, 1, 1, 1};

    public GuiGraphics(Minecraft mc, MultiBufferSource.BufferSource buffers) {
        this.mc = mc;
        this.buffers = buffers;
    }

    public GuiGraphics() {
        this(Minecraft.m_91087_(), new MultiBufferSource.BufferSource());
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public int m_280182_() { // guiWidth
        return mc.m_91268_().m_85445_();
    }

    public int m_280206_() { // guiHeight
        return mc.m_91268_().m_85446_();
    }

    private String at(int x, int y) {
        Vector3f p = pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0));
        return Math.round(p.x) + "," + Math.round(p.y);
    }

    private static String hex(int color) {
        return (color >>> 24) == 0 ? String.format("#%06X", color) : String.format("#%08X", color);
    }

    public void m_280509_(int x0, int y0, int x1, int y1, int color) { // fill
        lines.add("fill " + at(x0, y0) + " " + at(x1, y1) + " " + hex(color));
    }

    /**
     * The z argument is dropped, so the recorded fill carries no depth, unlike the game, which
     * draws the fill at that z.
     */
    public void m_280046_(int x0, int y0, int x1, int y1, int z, int color) {
        m_280509_(x0, y0, x1, y1, color);
    }

    public void m_280637_(int x, int y, int width, int height, int color) { // renderOutline
        lines.add("outline " + at(x, y) + " " + width + "x" + height + " " + hex(color));
    }

    /**
     * The shadow flag is ignored: the line is the same with or without it, whereas the game draws
     * a shadow copy of the text.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { // drawString
        lines.add("text " + at(x, y) + " " + hex(color) + " \"" + text + "\"");
        return x + font.m_92895_(text);
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        return m_280056_(font, text, x, y, color, true);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280649_(font, text.m_7532_(), x, y, color, shadow);
    }

    /** A styled line is recorded in its style's colour when it has one. */
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        TextColor c = text.style() == null ? null : text.style().m_131135_();
        return m_280056_(font, text.text(), x, y, c == null ? color : c.m_131265_(), shadow);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) { // drawCenteredString
        m_280056_(font, text, x - font.m_92895_(text) / 2, y, color, true);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280364_(font, text.m_7532_(), x, y, color);
    }

    public void m_280364_(Font font, FormattedCharSequence text, int x, int y, int color) {
        m_280649_(font, text, x - font.m_92724_(text) / 2, y, color, true);
    }

    public void m_280480_(ItemStack stack, int x, int y) { // renderItem
        if (!stack.m_41619_()) lines.add("item " + at(x, y) + " " + stack.m_41720_());
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) { // renderItemDecorations
        if (stack.m_41619_()) return;
        if (stack.m_41613_() != 1) lines.add("count " + at(x, y) + " " + stack.m_41613_());
        if (stack.m_41768_()) lines.add("durability " + at(x, y) + " " + (stack.m_41776_() - stack.m_41773_()) + "/" + stack.m_41776_());
    }

    /**
     * The texture width and height are not used, so the recorded u,v are raw texel offsets,
     * whereas the game divides by them to get texture coordinates.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) { // blit
        lines.add("blit " + at(x, y) + " " + width + "x" + height + " " + texture + " " + (int) u + "," + (int) v
                + (tint[0] * tint[1] * tint[2] * tint[3] == 1 ? ""
                        : String.format(Locale.ROOT, " tint %.2f,%.2f,%.2f,%.2f", tint[0], tint[1], tint[2], tint[3])));
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        m_280163_(texture, x, y, u, v, width, height, 256, 256);
    }

    public void m_280246_(float r, float g, float b, float a) { // setColor
        tint = new float[] {r, g, b, a};
    }

    /** An item's tooltip: its lines and image, the Forge gather event, then {@link #tooltip}. */
    public void m_280153_(Font font, ItemStack stack, int x, int y) { // renderTooltip
        List<Either<FormattedText, TooltipComponent>> elements = new ArrayList<>();
        Screen.m_280152_(mc, stack).forEach(c -> elements.add(Either.left(c)));
        stack.m_150921_().ifPresent(image -> elements.add(Math.min(1, elements.size()), Either.right(image)));
        MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, m_280182_(), m_280206_(), elements, -1));
        tooltip(font, elements.stream().map(e -> e.map(t -> ClientTooltipComponent.m_169948_(t instanceof Component c
                ? c.m_7532_() : FormattedCharSequence.m_13714_(t.getString(), Style.f_131099_)), ClientTooltipComponent::create)).toList(), x, y, stack);
    }

    /** A tooltip of plain text lines (widget tooltips). */
    public void m_280666_(Font font, List<Component> text, int x, int y) { // renderComponentTooltip
        tooltip(font, text.stream().map(c -> ClientTooltipComponent.m_169948_(c.m_7532_())).toList(), x, y, ItemStack.f_41583_);
    }

    /**
     * Unlike the game, no cancellable RenderTooltipEvent.Pre is posted, and the box is flipped
     * only sideways. It is never moved up to stay within the screen's bottom edge.
     */
    private void tooltip(Font font, List<ClientTooltipComponent> parts, int mouseX, int mouseY, ItemStack stack) {
        if (parts.isEmpty()) return;
        int width = 0, height = parts.size() == 1 ? -2 : 0;
        for (ClientTooltipComponent c : parts) {
            width = Math.max(width, c.m_142069_(font));
            height += c.m_142103_();
        }
        int x = mouseX + 12, y = mouseY - 12;
        if (x + width > m_280182_()) x = Math.max(4, mouseX - 16 - width);
        RenderTooltipEvent.Color color = new RenderTooltipEvent.Color(stack, this, x, y, font, 0xF0100010, 0x505000FF, 0x5028007F, parts);
        MinecraftForge.EVENT_BUS.post(color);
        lines.add("tooltip " + at(x - 3, y - 3) + " " + (width + 6) + "x" + (height + 6) + " bg " + hex(color.getBackgroundStart())
                + " border " + hex(color.getBorderStart()) + ".." + hex(color.getBorderEnd()));
        int cy = y;
        for (int i = 0; i < parts.size(); i++) {
            ClientTooltipComponent c = parts.get(i);
            c.m_142440_(font, x, cy, this);
            c.m_183452_(font, x, cy, this);
            cy += c.m_142103_() + (i == 0 ? 2 : 0);
        }
    }
}
