// Stand-in for Forge's RenderTooltipEvent (plain, not the game's code).
package net.minecraftforge.client.event;

import java.util.List;

import com.mojang.datafixers.util.Either;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class RenderTooltipEvent extends net.minecraftforge.eventbus.api.Event {
    protected final ItemStack itemStack;

    public RenderTooltipEvent(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    /** The tooltip's elements (text lines or image data) before they become drawn parts. */
    public static class GatherComponents extends RenderTooltipEvent {
        private final List<Either<FormattedText, TooltipComponent>> elements;

        /**
         * screenWidth, screenHeight and maxWidth are dropped in this stub, unlike Forge, which
         * exposes them and lets listeners change maxWidth.
         */
        public GatherComponents(ItemStack stack, int screenWidth, int screenHeight,
                List<Either<FormattedText, TooltipComponent>> elements, int maxWidth) {
            super(stack);
            this.elements = elements;
        }

        public List<Either<FormattedText, TooltipComponent>> getTooltipElements() {
            return elements;
        }
    }

    /** The tooltip's background and border gradient colours, which listeners may change. */
    public static class Color extends RenderTooltipEvent {
        private final int background;
        private int borderStart, borderEnd;

        /**
         * Only one fixed background colour is kept and graphics, position, font and components are
         * dropped, unlike Forge, whose event has a settable background start and end.
         */
        public Color(ItemStack stack, GuiGraphics graphics, int x, int y, Font font, int background, int borderStart,
                int borderEnd, List<ClientTooltipComponent> components) {
            super(stack);
            this.background = background;
            this.borderStart = borderStart;
            this.borderEnd = borderEnd;
        }

        public int getBackgroundStart() {
            return background;
        }

        public int getBorderStart() {
            return borderStart;
        }

        public void setBorderStart(int color) {
            borderStart = color;
        }

        public int getBorderEnd() {
            return borderEnd;
        }

        public void setBorderEnd(int color) {
            borderEnd = color;
        }
    }
}
