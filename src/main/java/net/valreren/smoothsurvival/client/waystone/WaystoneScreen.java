/*
 * Client screen built from one OpenWaystones payload: it lists the payload's destinations as
 * buttons, six to a page, and when canRename is set it adds a name box with a rename button above
 * them. Layout happens in m_7856_, which reads page to pick the entries shown; turn clamps page
 * and calls m_232761_. m_88315_ paints the panel, title, empty-list text and page label around the
 * widgets, using the same offsets as the layout. A destination button sends WaystoneTeleport and
 * then calls m_7379_; rename sends WaystoneRename and updates the local name shown in the title.
 */
package net.valreren.smoothsurvival.client.waystone;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.valreren.smoothsurvival.feature.waystone.Waystones;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads;

import org.lwjgl.glfw.GLFW;

/** Pick a waystone destination, and rename this waystone when allowed. */
public class WaystoneScreen extends Screen {
    private static final int PANEL_WIDTH = 300, PAD = 12, ROW_HEIGHT = 22, ROWS = 6;
    private static final int PANEL_BG = 0xE0141A22, PANEL_BORDER = 0x6080E0FF;

    /**
     * Kept whole: data.from() is the origin sent with both rename and teleport requests, and the
     * point distances are measured from.
     */
    private final Payloads.OpenWaystones data;
    /**
     * Local copy that the title draws and rename compares against, so the title changes as soon as
     * a rename is sent and the same name is never resent.
     */
    private String name;
    private int page;
    private int left, top, panelHeight;
    private EditBox nameBox;

    public WaystoneScreen(Payloads.OpenWaystones data) {
        super(Component.m_237113_(data.name()));
        this.data = data;
        this.name = data.name();
    }

    public static void open(Payloads.OpenWaystones data) {
        Minecraft.m_91087_().m_91152_(new WaystoneScreen(data));
    }

    /**
     * Ceiling division with a floor of one: 13 destinations give (13 + 5) / 6 = 3 pages, and an
     * empty list still gives 1, so arrows and page label only appear past six entries.
     */
    private int pages() {
        return Math.max(1, (data.destinations().size() + ROWS - 1) / ROWS);
    }

    @Override
    protected void m_7856_() {
        int renameHeight = data.canRename() ? 30 : 0;
        // Title 12, gap 10, optional 30 for the rename row, six 22-pixel rows, gap 8 and 20 for
        // the arrows, with PAD above and below: 236 pixels with renaming, 206 without.
        panelHeight = PAD + 12 + 10 + renameHeight + ROWS * ROW_HEIGHT + 8 + 20 + PAD;
        left = (f_96543_ - PANEL_WIDTH) / 2;
        // Clamped to 4 so a window shorter than the panel keeps the panel's top edge on screen
        // instead of at a negative y.
        top = Math.max(4, (f_96544_ - panelHeight) / 2);

        int inner = PANEL_WIDTH - PAD * 2;
        int y = top + PAD + 12 + 10;
        if (data.canRename()) {
            // The box is inner - 76 = 200 wide and the 70-wide button starts at inner - 70,
            // leaving a 6-pixel gap between them.
            nameBox = new EditBox(f_96547_, left + PAD, y, inner - 76, 20,
                    Component.m_237115_("gui.smoothsurvival.waystone.name"));
            nameBox.m_94199_(Waystones.MAX_NAME);
            nameBox.m_94144_(name);
            m_142416_(nameBox);
            m_142416_(Button.m_253074_(Component.m_237115_("gui.smoothsurvival.waystone.rename"),
                            button -> rename())
                    .m_252987_(left + PAD + inner - 70, y, 70, 20).m_253136_());
            y += renameHeight;
        }

        List<Payloads.WaystoneEntry> entries = data.destinations();
        // Only indices from page * 6 up to the list end get buttons: page 2 of 13 entries shows
        // just index 12, in the first row.
        int from = page * ROWS;
        for (int i = from; i < Math.min(entries.size(), from + ROWS); i++) {
            Payloads.WaystoneEntry entry = entries.get(i);
            m_142416_(new DestinationButton(left + PAD, y + (i - from) * ROW_HEIGHT, inner, 20, entry));
        }

        // Arrows sit in the bottom 20-pixel strip; the flag set on each is false for < on the
        // first page and for > on the last.
        int navY = top + panelHeight - PAD - 20;
        if (pages() > 1) {
            m_142416_(Button.m_253074_(Component.m_237113_("<"), button -> turn(-1))
                    .m_252987_(left + PAD, navY, 24, 20).m_253136_()).f_93623_ = page > 0;
            m_142416_(Button.m_253074_(Component.m_237113_(">"), button -> turn(1))
                    .m_252987_(left + PANEL_WIDTH - PAD - 24, navY, 24, 20).m_253136_()).f_93623_ = page < pages() - 1;
        }
    }

    private void turn(int delta) {
        page = Mth.m_14045_(page + delta, 0, pages() - 1);
        m_232761_();
    }

    private void rename() {
        // Trimmed text is compared with name, so a blank box or "  Home " while already named Home
        // sends nothing.
        String wanted = nameBox.m_94155_().trim();
        if (!wanted.isEmpty() && !wanted.equals(name)) {
            name = wanted;
            Net.toServer(new Payloads.WaystoneRename(data.from(), wanted));
        }
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Enter or keypad Enter in the name box renames and returns true, so the superclass never
        // sees that key; other keys pass through.
        if (nameBox != null && nameBox.m_93696_()
                && (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER)) {
            rename();
            nameBox.m_93692_(false);
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280509_(left, top, left + PANEL_WIDTH, top + panelHeight, PANEL_BG);
        graphics.m_280637_(left, top, PANEL_WIDTH, panelHeight, PANEL_BORDER);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280653_(f_96547_,
                Component.m_237113_(name).m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                left + PANEL_WIDTH / 2, top + PAD, 0xFFFFFF);
        // Must match the y computed in m_7856_ so the empty-list text sits within the list area.
        int listTop = top + PAD + 12 + 10 + (data.canRename() ? 30 : 0);
        if (data.destinations().isEmpty()) {
            // Wrapped to 252 pixels, the inner width less 24, and drawn 11 pixels per line
            // starting 20 below the list top.
            List<FormattedCharSequence> lines = f_96547_.m_92923_(
                    Component.m_237115_("gui.smoothsurvival.waystone.empty").m_130940_(ChatFormatting.GRAY),
                    PANEL_WIDTH - PAD * 2 - 24);
            for (int i = 0; i < lines.size(); i++) {
                graphics.m_280364_(f_96547_, lines.get(i), left + PANEL_WIDTH / 2,
                        listTop + 20 + i * 11, 0xFFFFFF);
            }
        }
        if (pages() > 1) {
            graphics.m_280137_(f_96547_, (page + 1) + " / " + pages(),
                    left + PANEL_WIDTH / 2, top + panelHeight - PAD - 14, 0xA0A0A0);
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    private class DestinationButton extends Button {
        private final Payloads.WaystoneEntry entry;
        private final Component details;

        DestinationButton(int x, int y, int width, int height, Payloads.WaystoneEntry entry) {
            super(x, y, width, height, Component.m_237113_(entry.name()),
                    button -> travel(entry), f_252438_);
            this.entry = entry;
            Minecraft mc = Minecraft.m_91087_();
            // Affordable only when the client field is set and either m_7500_ is true or f_36078_
            // is at least the cost; otherwise the flag below is false and a tooltip gives the
            // cost.
            boolean affordable = mc.f_91074_ != null
                    && (mc.f_91074_.m_7500_() || mc.f_91074_.f_36078_ >= entry.cost());
            this.f_93623_ = affordable;
            this.details = details(entry, affordable);
            if (!affordable) {
                m_257544_(Tooltip.m_257550_(Component.m_237110_(
                        "message.smoothsurvival.waystone.cost", entry.cost())));
            }
        }

        @Override
        public void m_280139_(GuiGraphics graphics, Font font, int color) {
            int detailsWidth = font.m_92852_(details);
            // Details are right-aligned 8 pixels from the edge and the name is confined to the
            // space left of them less another 8: a 276-wide button with 60-wide details lets the
            // name run to x + 200.
            int nameRight = m_252754_() + m_5711_() - 8 - detailsWidth - 8;
            m_280138_(graphics, font, m_6035_(), m_252754_() + 8, m_252907_(),
                    nameRight, m_252907_() + m_93694_(), color);
            graphics.m_280614_(font, details, m_252754_() + m_5711_() - 8 - detailsWidth,
                    m_252907_() + (m_93694_() - 8) / 2, color, true);
        }

        private Component details(Payloads.WaystoneEntry entry, boolean affordable) {
            Minecraft mc = Minecraft.m_91087_();
            String where;
            // A destination in another dimension shows that dimension's name instead of a
            // distance; when the world field is null the distance branch runs.
            if (mc.f_91073_ != null && !entry.dimension().equals(mc.f_91073_.m_46472_().m_135782_())) {
                where = dimensionName(entry.dimension());
            } else {
                // Square root of m_123331_ against data.from() gives the distance; 2345.6 prints
                // as 2.3 km and 999.9 as 999 m because the cast truncates.
                double distance = Math.sqrt(entry.pos().m_123331_(data.from()));
                where = distance >= 1000
                        ? String.format(Locale.ROOT, "%.1f km", distance / 1000)
                        : (int) distance + " m";
            }
            Component cost = entry.cost() == 0
                    ? Component.m_237115_("gui.smoothsurvival.waystone.free").m_130940_(ChatFormatting.GREEN)
                    : Component.m_237110_("gui.smoothsurvival.waystone.levels", entry.cost())
                    .m_130940_(affordable ? ChatFormatting.AQUA : ChatFormatting.RED);
            return Component.m_237113_(where + "  ·  ").m_130940_(ChatFormatting.GRAY).m_7220_(cost);
        }
    }

    private static String dimensionName(ResourceLocation dimension) {
        // Uses the translation of the key built from "dimension" and the location when one exists,
        // else the path with underscores as spaces and a capital first letter, so deep_dark
        // becomes Deep dark.
        String key = Util.m_137492_("dimension", dimension);
        if (I18n.m_118936_(key)) {
            return I18n.m_118938_(key);
        }
        String path = dimension.m_135815_().replace('_', ' ');
        return Character.toUpperCase(path.charAt(0)) + path.substring(1);
    }

    private void travel(Payloads.WaystoneEntry entry) {
        // The request carries the screen's origin and the entry id; m_7379_ follows without
        // waiting for any answer.
        Net.toServer(new Payloads.WaystoneTeleport(data.from(), entry.id()));
        m_7379_();
    }
}
