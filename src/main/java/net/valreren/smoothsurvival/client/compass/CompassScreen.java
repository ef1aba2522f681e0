/*
 * Lets the player choose a biome or structure to mark, using id lists the screen receives from the
 * server. Each id gets a display name and a namespace label, and each list is sorted by name once,
 * at construction. m_7856_ builds the layout, and each tab switch rebuilds it through m_232761_,
 * so the chosen tab and query live in fields and are reapplied each time. Typing or switching tabs
 * refills the list from the full sorted list, which clears the selection. The Find button is
 * enabled only while an entry is selected, and find() sends the choice to the server and then
 * closes the screen.
 */
package net.valreren.smoothsurvival.client.compass;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads;

/**
 * Marker picker opened from the compass. Receives the biome and structure ids
 * from the server; localized names, sorting and the search box's filtering
 * happen here. Double-click or Find = mark.
 */
public class CompassScreen extends Screen {

    /**
     * mod holds the id's namespace, shown on the right of rows not in "minecraft".
     */
    private record Target(ResourceLocation id, String name, String mod) {}

    private static final int PANEL_WIDTH = 300;
    private static final int PAD = 12;
    private static final int ROW = 16;

    /**
     * Both lists are fixed after construction; filtering builds new entry lists from them and
     * never changes them.
     */
    private final List<Target> biomes;
    private final List<Target> structures;

    /**
     * Screen fields, so the active tab and search text survive the rebuild in setTab.
     */
    private boolean showStructures;
    private String query = "";

    private int left, top, panelHeight;
    private TargetList list;
    /**
     * Null until m_7856_ creates it after the first refill, so code that touches it checks for
     * null first.
     */
    private Button findButton;

    public CompassScreen(Payloads.OpenCompass data) {
        super(Component.m_237115_("item.smoothsurvival.explorer_compass"));
        this.biomes = targets(data.biomes(), "biome");
        this.structures = targets(data.structures(), "structure");
    }

    public static void open(Payloads.OpenCompass data) {
        Minecraft.m_91087_().m_91152_(new CompassScreen(data));
    }

    private static List<Target> targets(List<ResourceLocation> ids, String kind) {
        List<Target> result = new ArrayList<>();
        for (ResourceLocation id : ids) {
            result.add(new Target(id, displayName(id, kind), id.m_135827_()));
        }
        // Sorting by display name uses plain String order, so it is case-sensitive, and List.sort
        // keeps ids with equal names in input order.
        result.sort(Comparator.comparing(Target::name));
        return result;
    }

    /** Translated name when the language has one, else a pretty path. */
    static String displayName(ResourceLocation id, String kind) {
        String key = Util.m_137492_(kind, id);
        if (I18n.m_118936_(key)) return I18n.m_118938_(key);
        // Fallback drops the namespace and title-cases the path: "village/plains" becomes
        // "village_plains", which is split into "Village Plains".
        StringBuilder name = new StringBuilder();
        for (String word : id.m_135815_().replace('/', '_').split("_")) {
            // Skips the empty pieces that leading, trailing or doubled separators produce.
            if (word.isEmpty()) continue;
            if (!name.isEmpty()) name.append(' ');
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }

    @Override
    protected void m_7856_() {
        // The panel is at most 260 pixels tall, keeps 8 pixels of margin above and below on short
        // windows, and is centred.
        panelHeight = Math.min(f_96544_ - 16, 260);
        left = (f_96543_ - PANEL_WIDTH) / 2;
        top = (f_96544_ - panelHeight) / 2;
        int inner = PANEL_WIDTH - 2 * PAD;

        // The two tabs split the 276-pixel inner width around a 6-pixel gap, giving each tab 135
        // pixels.
        int half = (inner - 6) / 2;
        int y = top + PAD + 14;
        Button biomesTab = m_142416_(Button.m_253074_(
                Component.m_237115_("gui.smoothsurvival.compass.biomes"),
                b -> setTab(false))
                .m_252987_(left + PAD, y, half, 20).m_253136_());
        // Each tab's f_93623_ flag is true only while the other tab is shown, so the button for
        // the current tab is the one turned off.
        biomesTab.f_93623_ = showStructures;
        Button structuresTab = m_142416_(Button.m_253074_(
                Component.m_237115_("gui.smoothsurvival.compass.structures"),
                b -> setTab(true))
                .m_252987_(left + PAD + half + 6, y, half, 20).m_253136_());
        structuresTab.f_93623_ = !showStructures;

        y += 28;
        EditBox search = new EditBox(f_96547_, left + PAD, y, inner, 18,
                Component.m_237115_("gui.smoothsurvival.compass.search"));
        search.m_257771_(Component.m_237115_("gui.smoothsurvival.compass.search")
                .m_130940_(ChatFormatting.DARK_GRAY));
        // Restores the previous query before the responder is attached, so a rebuild keeps the
        // typed filter.
        search.m_94144_(query);
        search.m_94151_(text -> {
            query = text;
            refill();
        });
        m_142416_(search);

        y += 26;
        // The list ends above the Find button and its 8-pixel gap; with a 260-pixel panel it spans
        // top+80 to top+220, which is 140 pixels or 8¾ rows.
        int bottom = top + panelHeight - PAD - 20 - 8;
        list = new TargetList(f_96541_, inner, bottom - y, y, bottom, ROW);
        list.m_93507_(left + PAD);
        m_142416_(list);
        // Has to run after list exists, because refill creates inner Entry objects from it;
        // findButton is still null at this point.
        refill();

        findButton = m_142416_(Button.m_253074_(
                Component.m_237115_("gui.smoothsurvival.compass.find"), b -> find())
                .m_252987_(left + PAD, top + panelHeight - PAD - 20, inner, 20).m_253136_());
        // Find starts disabled; only the TargetList override of m_6987_ turns it back on when a
        // row is selected.
        findButton.f_93623_ = false;

        m_264313_(search);
    }

    private void setTab(boolean structures) {
        showStructures = structures;
        m_232761_(); // rebuild: rebinds tabs, list and search in one place
    }

    private void refill() {
        // Matching is case-insensitive on the name: " Taiga " becomes "taiga" and keeps "Snowy
        // Taiga". The id string is compared without lowercasing, and an empty query keeps every
        // target.
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<TargetList.Entry> entries = new ArrayList<>();
        for (Target target : showStructures ? structures : biomes) {
            if (!q.isEmpty() && !target.name().toLowerCase(Locale.ROOT).contains(q)
                    && !target.id().toString().contains(q)) continue;
            entries.add(list.new Entry(target));
        }
        list.replace(entries);
        if (findButton != null) findButton.f_93623_ = false;
    }

    private void find() {
        TargetList.Entry selected = list.m_93511_();
        // Find with no selected row does nothing and leaves the screen open.
        if (selected == null) return;
        Target target = selected.target;
        // The request carries the tab flag, the id and the displayed name, in that order; the
        // screen is then closed.
        Net.toServer(new Payloads.CompassSearchRequest(showStructures, target.id(), target.name()));
        m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The panel is filled and outlined before super draws the widgets on top; the title is
        // drawn last, centred on the panel.
        m_280273_(graphics);
        graphics.m_280509_(left, top, left + PANEL_WIDTH, top + panelHeight, 0xE0141A22);
        graphics.m_280637_(left, top, PANEL_WIDTH, panelHeight, 0x6080E0FF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280653_(f_96547_, m_96636_().m_6881_()
                        .m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD),
                left + PANEL_WIDTH / 2, top + PAD, 0xFFFFFF);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    private class TargetList extends ObjectSelectionList<TargetList.Entry> {
        TargetList(Minecraft minecraft, int width, int height, int top, int bottom, int rowHeight) {
            super(minecraft, width, height, top, bottom, rowHeight);
            m_93488_(false);
            m_93496_(false);
        }

        void replace(List<Entry> entries) {
            m_5988_(entries);
            m_93410_(0); // filtering must not inherit the old scroll offset
            // Clearing the selection goes through the override below, which also disables Find.
            m_6987_(null);
        }

        @Override
        public int m_5759_() {
            return f_93388_ - 12; // rows leave room for the scrollbar
        }

        @Override
        protected int m_5756_() {
            return f_93393_ + f_93388_ - 6;
        }

        @Override
        public void m_6987_(Entry entry) {
            super.m_6987_(entry);
            // Keeps Find enabled exactly when a row is selected; the null check covers the first
            // refill, which runs before the button exists.
            if (findButton != null) findButton.f_93623_ = entry != null;
        }

        class Entry extends ObjectSelectionList.Entry<Entry> {
            final Target target;
            /**
             * Kept per row, so a double-click needs two clicks on the same row whose
             * Util.m_137550_ readings differ by less than 250, for example 1000 and 1200. The
             * first click compares against 0 and never counts.
             */
            private long lastClick;

            Entry(Target target) {
                this.target = target;
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width,
                                int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
                // Vertically centres an 8-pixel line in the row, and turns the text yellow while
                // hovered.
                graphics.m_280056_(CompassScreen.this.f_96547_, target.name(),
                        left + 4, top + (height - 8) / 2,
                        hovered ? 0xFFFFA0 : 0xFFFFFF, false);
                // Vanilla ids get no namespace label; any other namespace is drawn right-aligned
                // with a 4-pixel inset.
                if (!target.mod().equals("minecraft")) {
                    int modWidth = CompassScreen.this.f_96547_.m_92895_(target.mod());
                    graphics.m_280056_(CompassScreen.this.f_96547_, target.mod(),
                            left + width - modWidth - 4, top + (height - 8) / 2, 0x707070, false);
                }
            }

            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                // Every click selects the row first, so find() on a double-click sends this row's
                // target.
                TargetList.this.m_6987_(this);
                if (Util.m_137550_() - lastClick < 250L) find();
                lastClick = Util.m_137550_();
                // Returning true consumes the click, so the list handles it no further.
                return true;
            }

            @Override
            public Component m_142172_() {
                return Component.m_237113_(target.name());
            }
        }
    }
}
