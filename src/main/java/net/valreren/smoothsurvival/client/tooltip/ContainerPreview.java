package net.valreren.smoothsurvival.client.tooltip;

import com.mojang.datafixers.util.Either;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ClientConfig;
import net.valreren.smoothsurvival.feature.backpack.BackpackItem;

/**
 * In-tooltip preview for shulker boxes and backpacks: a read-only grid of the
 * contents, right below the item's name line.
 *
 * <ul>
 *   <li>{@link #onGather} inserts a {@link Data} tooltip component right after the
 *       title line, letting {@link Renderer} draw the grid.</li>
 *   <li>{@link #onTooltip} removes vanilla's two summary lines
 *       ({@code container.shulkerBox.itemCount} and {@code container.shulkerBox.more}),
 *       since the grid replaces them.</li>
 * </ul>
 *
 * Gated by {@link ClientConfig#SHULKER_PREVIEW}.
 */
public final class ContainerPreview {

    private ContainerPreview() {}

    /** Renderable payload: the contents grid plus the slot count and dye tint. */
    public record Data(List<ItemStack> items, int slots, @Nullable DyeColor color) implements TooltipComponent {}

    /** Slot-grid width and cell size, matching the vanilla shulker layout. */
    private static final int COLUMNS = 9;
    private static final int CELL = 18;

    /**
     * The item's contents to preview, or {@code null} if it carries none or all
     * slots are empty. A backpack holds {@code rows * 9} slots; anything else is
     * read as a 27-slot block-entity inventory.
     */
    @Nullable
    private static List<ItemStack> contents(ItemStack stack) {
        int slots;
        CompoundTag tag;
        if (stack.m_41720_() instanceof BackpackItem backpack) {
            slots = backpack.rows() * COLUMNS;
            tag = stack.m_41783_();
        } else {
            slots = 27;
            tag = BlockItem.m_186336_(stack);
        }
        if (tag == null || !tag.m_128441_("Items")) return null;
        NonNullList<ItemStack> items = NonNullList.m_122780_(slots, ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, items);
        // An all-empty container returns null, so neither the grid nor the line removal applies to
        // it.
        return items.stream().allMatch(ItemStack::m_41619_) ? null : items;
    }

    /**
     * Removes the vanilla summary lines that duplicate the grid. Low priority so
     * they have already been added.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onTooltip(ItemTooltipEvent event) {
        // Only when a grid will be drawn; an empty or tagless container keeps vanilla's summary
        // lines.
        if (!ClientConfig.on(ClientConfig.SHULKER_PREVIEW)
                || contents(event.getItemStack()) == null) return;
        // Lines are matched by translation key rather than text, so removal works in any language.
        event.getToolTip().removeIf(line -> line.m_214077_() instanceof TranslatableContents tc
                && (tc.m_237508_().equals("container.shulkerBox.itemCount")
                        || tc.m_237508_().equals("container.shulkerBox.more")));
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onGather(RenderTooltipEvent.GatherComponents event) {
        if (!ClientConfig.on(ClientConfig.SHULKER_PREVIEW)) return;
        ItemStack stack = event.getItemStack();
        List<ItemStack> items = contents(stack);
        if (items == null) return;
        // A shulker box preview always spans its full 27 cells.
        boolean shulker = stack.m_41720_() instanceof BlockItem blockItem
                && blockItem.m_40614_() instanceof ShulkerBoxBlock;
        // items.size() already equals the slot count chosen in contents(); the max only guarantees
        // a shulker box never shows fewer than 27 cells.
        int slots = Math.max(items.size(), shulker ? 27 : 0);

        List<Either<FormattedText, TooltipComponent>> elements = event.getTooltipElements();
        // After the title line (index 0) so the grid lands under the name.
        // Clamped so an empty element list can't IndexOutOfBounds.
        int index = Math.min(1, elements.size());
        elements.add(index, Either.right(new Data(items, slots, ShulkerBoxBlock.m_56252_(stack.m_41720_()))));
    }

    /** Draws a dyed panel with the contents grid on top. */
    public static final class Renderer implements ClientTooltipComponent {

        private final Data data;

        public Renderer(Data data) {
            this.data = data;
        }

        private int rows() {
            // Ceiling division: 27 slots give 3 rows, 10 give 2, and 0 still gives 1 row.
            return Math.max(1, (data.slots() + COLUMNS - 1) / COLUMNS);
        }

        private int columns() {
            // Capped at 9 columns; fewer than 9 slots narrow the panel, e.g. 4 slots give 4
            // columns.
            return Math.min(COLUMNS, Math.max(1, data.slots()));
        }

        @Override
        public int m_142103_() {
            // Rows of 18 px, plus a 2 px panel border, plus 6 px of spacing, 3 of which is the
            // downward shift in the draw. Three rows: 54 + 2 + 6 = 62.
            return rows() * CELL + 2 + 6;
        }

        @Override
        public int m_142069_(Font font) {
            // Width is columns of 18 px plus the 2 px border: 9 columns give 164.
            return columns() * CELL + 2;
        }

        @Override
        public void m_183452_(Font font, int x, int y, GuiGraphics g) {
            y += 3;
            // Undyed containers use a fixed fallback tint; a dye color is forced fully opaque.
            int tint = data.color() == null ? 0xFF8B7FA8 : (0xFF000000 | rgb(data.color().m_41068_()));
            int rows = rows();
            int columns = columns();
            // A darkened panel of the tint behind the cells.
            g.m_280509_(x, y, x + columns * CELL + 2, y + rows * CELL + 2, darken(tint, 0.45f));
            // Covers the whole rows by columns grid; cells past the item list stay empty through
            // the bounds check below.
            for (int i = 0; i < rows * columns; i++) {
                int cx = x + 1 + (i % columns) * CELL;
                int cy = y + 1 + (i / columns) * CELL;
                g.m_280509_(cx, cy, cx + CELL, cy + CELL, darken(tint, 0.30f));
                g.m_280509_(cx + 1, cy + 1, cx + CELL - 1, cy + CELL - 1, darken(tint, 0.75f));
                if (i < data.items().size() && !data.items().get(i).m_41619_()) {
                    ItemStack stack = data.items().get(i);
                    g.m_280480_(stack, cx + 1, cy + 1);
                    g.m_280370_(font, stack, cx + 1, cy + 1);
                }
            }
        }

        private static int rgb(float[] c) {
            // Components in 0..1 are scaled to 0..255 and packed as 0xRRGGBB, e.g. (1.0, 0.5, 0.0)
            // gives 0xFF7F00.
            return ((int) (c[0] * 255) << 16) | ((int) (c[1] * 255) << 8) | (int) (c[2] * 255);
        }

        private static int darken(int argb, float factor) {
            // Each channel is scaled and truncated, e.g. 0x80 at 0.5 gives 0x40; alpha is always
            // forced to opaque.
            int r = (int) (((argb >> 16) & 0xFF) * factor);
            int g = (int) (((argb >> 8) & 0xFF) * factor);
            int b = (int) ((argb & 0xFF) * factor);
            return 0xFF000000 | (r << 16) | (g << 8) | b;
        }
    }
}
