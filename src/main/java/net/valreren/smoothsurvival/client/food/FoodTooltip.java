package net.valreren.smoothsurvival.client.food;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.datafixers.util.Either;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.Mth;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.client.Sprites;
import net.valreren.smoothsurvival.config.ClientConfig;

/**
 * Food values in the item tooltip: an icon row for hunger and one for saturation, each followed by
 * its value ({@code +4}, {@code +2.4}). Rendered from the same {@link FoodProperties} the engine
 * eats, at the HUD's own stride. Shown only while the food tooltip option is on.
 */
public final class FoodTooltip {
    private FoodTooltip() {}

    /** The data the tooltip draws, carried as the renderer's component payload. */
    public record Data(int nutrition, float saturation) implements TooltipComponent {}

    /**
     * LOW priority makes this run after default-priority listeners, so it sees their elements when
     * picking the insert index.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onGather(RenderTooltipEvent.GatherComponents event) {
        if (!ClientConfig.on(ClientConfig.FOOD_TOOLTIPS)) {
            return;
        }
        ItemStack stack = event.getItemStack();
        Minecraft mc = Minecraft.m_91087_();
        // Without a local player, the properties come from the stack's item with no player
        // context.
        FoodProperties food = mc.f_91074_ != null
                ? stack.getFoodProperties(mc.f_91074_)
                : stack.m_41720_().m_41473_();
        // Food with no nutrition gets no rows at all.
        if (food == null || food.m_38744_() <= 0) {
            return;
        }
        List<Either<FormattedText, TooltipComponent>> elements = event.getTooltipElements();
        // Inserts after the first element, or at 0 when the list is empty.
        int index = Math.min(1, elements.size());
        elements.add(index, Either.right(new Data(food.m_38744_(), FoodHud.saturationOf(food))));
    }

    /** Draws the hunger and saturation icon rows, at HUD size. */
    public static final class Renderer implements ClientTooltipComponent {
        /** The full bar: beyond this the icons would run off the tooltip, restore is clamped. */
        private static final int MAX_ICONS = 10;

        private final Data data;

        public Renderer(Data data) {
            this.data = data;
        }

        private int hungerIcons() {
            // This is ceil(nutrition / 2), so nutrition 5 gives 3 icons. It is capped at
            // MAX_ICONS.
            return Math.min(MAX_ICONS, Mth.m_14167_(data.nutrition() / 2F));
        }

        private int saturationIcons() {
            return Math.min(MAX_ICONS, Mth.m_14167_(data.saturation() / 2F));
        }

        private String hungerText() {
            return "+" + data.nutrition();
        }

        private String saturationText() {
            // Whole values print with no decimals (2.0 → "+2"), others with one (2.4 → "+2.4").
            // Locale.ROOT keeps the dot separator.
            return "+" + (data.saturation() == Math.floor(data.saturation())
                    ? String.valueOf((int) data.saturation())
                    : String.format(Locale.ROOT, "%.1f", data.saturation()));
        }

        @Override
        public int m_142103_() {
            // The hunger row is 9 px plus a 4 px gap. The saturation row adds 9 + 3 only when it
            // has icons.
            return 9 + 4 + (saturationIcons() > 0 ? 9 + 3 : 0);
        }

        @Override
        public int m_142069_(Font font) {
            int hunger = hungerIcons() * 9 + 5 + font.m_92895_(hungerText());
            int saturation = saturationIcons() * 9 + 5 + font.m_92895_(saturationText());
            // The width is the wider of the two rows, and the saturation row counts only when it
            // is drawn.
            return Math.max(hunger, saturationIcons() > 0 ? saturation : 0);
        }

        @Override
        public void m_183452_(Font font, int x, int y, GuiGraphics graphics) {
            RenderSystem.enableBlend();
            y += 2;
            // Hunger: grey cells behind red, the same layering the HUD uses.
            int hunger = hungerIcons();
            for (int i = 0; i < hunger; i++) {
                int ix = x + i * 9;
                graphics.m_280218_(FoodHud.ICONS, ix, y, FoodHud.FOOD_EMPTY_U, FoodHud.FOOD_V, 9, 9);
                // Only the last icon is half, and only for odd nutrition below 20. For example, 5
                // gives full, full, half; capped rows are all full.
                boolean half = i == hunger - 1 && data.nutrition() % 2 == 1 && data.nutrition() < MAX_ICONS * 2;
                graphics.m_280218_(FoodHud.ICONS, ix, y, half ? FoodHud.FOOD_HALF_U : FoodHud.FOOD_FULL_U, FoodHud.FOOD_V, 9, 9);
            }
            graphics.m_280056_(font, hungerText(), x + hunger * 9 + 5, y + 1, 0xAAAAAA, true);

            // Saturation row: empty cells with the saturation overlay sized from this food's value
            int saturation = saturationIcons();
            if (saturation > 0) {
                int sy = y + 9 + 3;
                for (int i = 0; i < saturation; i++) {
                    int ix = x + i * 9;
                    // The quarter maths matches the HUD overlay. Saturation 2.4 gives 4 quarters
                    // in cell 0 and round(0.8) = 1 quarter in cell 1.
                    float amount = Mth.m_14036_(data.saturation() - i * 2F, 0F, 2F);
                    int quarters = Mth.m_14045_(Math.round(amount * 2F), 1, 4);
                    graphics.m_280218_(FoodHud.ICONS, ix, sy, FoodHud.FOOD_EMPTY_U, FoodHud.FOOD_V, 9, 9);
                    Sprites.blit(graphics, FoodHud.SATURATION[quarters - 1], ix, sy, 9, 9);
                }
                graphics.m_280056_(font, saturationText(), x + saturation * 9 + 5, sy + 1, 0xE8C050, true);
            }
            RenderSystem.disableBlend();
        }
    }
}
