package net.valreren.smoothsurvival.client.inventory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.valreren.smoothsurvival.util.Reflection;

/**
 * Places the compact inventory buttons in free space so they don't cover slots, the
 * screen's title/inventory labels, existing widgets or each other. All rectangles are in
 * the panel's own local coordinates.
 */
final class PanelLayout {

    static final int GAP = 2;        // space between a slot and a button
    static final int EDGE = 4;       // keep buttons this far inside the panel edge

    /**
     * These are looked up by field name. label() skips any label whose lookup returned null.
     */
    private static final Field TITLE_X = Reflection.field(AbstractContainerScreen.class, "f_97728_");
    private static final Field TITLE_Y = Reflection.field(AbstractContainerScreen.class, "f_97729_");
    private static final Field INVENTORY_X = Reflection.field(AbstractContainerScreen.class, "f_97730_");
    private static final Field INVENTORY_Y = Reflection.field(AbstractContainerScreen.class, "f_97731_");

    private final AbstractContainerScreen<?> screen;
    private final List<Rect> obstacles = new ArrayList<>();

    /**
     * Obstacles are every slot's 18 px box (the same box slotAt uses), the title and inventory
     * labels, and the visible widgets already present, converted to panel coordinates. Buttons
     * added later are not in this list; place() registers them instead.
     */
    PanelLayout(AbstractContainerScreen<?> screen, List<? extends GuiEventListener> widgets) {
        this.screen = screen;
        for (Slot slot : screen.m_6262_().f_38839_) {
            if (slot.m_6659_()) {
                obstacles.add(new Rect(slot.f_40220_ - 1, slot.f_40221_ - 1, 18, 18));
            }
        }
        Font font = Minecraft.m_91087_().f_91062_;
        label(TITLE_X, TITLE_Y, font.m_92852_(screen.m_96636_()));
        label(INVENTORY_X, INVENTORY_Y, font.m_92852_(Minecraft.m_91087_().f_91074_ != null
                ? Minecraft.m_91087_().f_91074_.m_150109_().m_5446_() : screen.m_96636_()));

        for (GuiEventListener listener : widgets) {
            if (listener instanceof AbstractWidget widget && widget.f_93624_) {
                obstacles.add(new Rect(widget.m_252754_() - screen.getGuiLeft(),
                        widget.m_252907_() - screen.getGuiTop(), widget.m_5711_(), widget.m_93694_()));
            }
        }
    }

    /** Registers a screen label as an obstacle when its position fields could be looked up. */
    private void label(@Nullable Field xField, @Nullable Field yField, int width) {
        if (xField == null || yField == null) return;
        try {
            int x = xField.getInt(screen);
            int y = yField.getInt(screen);
            // labels far above or below the panel are not worth avoiding
            if (y > -1000 && y < screen.getYSize()) obstacles.add(new Rect(x, y, width, 9));
        } catch (IllegalAccessException ignored) {
            // the label is then simply not avoided
        }
    }

    /**
     * A rectangle fits if it stays EDGE px inside the panel and at least GAP px away from every
     * obstacle. For example, in a 176 px panel, x 150 with w 25 reaches 175 > 172 and is rejected.
     */
    private boolean fits(Rect rect) {
        if (rect.x < EDGE || rect.y < EDGE
                || rect.x + rect.w > screen.getXSize() - EDGE
                || rect.y + rect.h > screen.getYSize() - EDGE) return false;
        for (Rect obstacle : obstacles) {
            if (rect.overlaps(obstacle, GAP)) return false;
        }
        return true;
    }

    /** Chooses the first fitting candidate; register it as an obstacle so groups can't collide. */
    @Nullable
    Rect place(List<Rect> candidates) {
        for (Rect candidate : candidates) {
            if (fits(candidate)) {
                obstacles.add(candidate);
                return candidate;
            }
        }
        return null;
    }

    /** The panel-local bounding box of a slot group (16px slots plus their 1px background). */
    static Rect bounds(List<Slot> slots) {
        // The slot list must be non-empty. With no slots the sentinel values remain and right -
        // left overflows.
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (Slot slot : slots) {
            left = Math.min(left, slot.f_40220_ - 1);
            top = Math.min(top, slot.f_40221_ - 1);
            right = Math.max(right, slot.f_40220_ + 17);
            bottom = Math.max(bottom, slot.f_40221_ + 17);
        }
        return new Rect(left, top, right - left, bottom - top);
    }

    record Rect(int x, int y, int w, int h) {
        /**
         * Rectangles closer than gap count as overlapping. With a at x=0, w=11, a rectangle at
         * x=12 overlaps (12 < 13), while one at x=13 does not.
         */
        boolean overlaps(Rect other, int gap) {
            return x < other.x + other.w + gap && other.x < x + w + gap
                    && y < other.y + other.h + gap && other.y < y + h + gap;
        }
    }
}
