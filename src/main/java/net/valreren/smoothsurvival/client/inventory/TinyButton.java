/*
 * A fixed-size icon button for container screens that keeps its offset from the panel's top-left
 * corner and recomputes its absolute position before each draw. Clicking runs the supplied action,
 * and the tooltip component serves both as the button message and as a hover tooltip. An optional
 * showWhen condition takes effect only when refreshVisibility is called, which InventoryClient
 * does before every frame.
 */
package net.valreren.smoothsurvival.client.inventory;

import java.util.function.BooleanSupplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.valreren.smoothsurvival.client.Sprites;

/**
 * An 11px icon button anchored to a panel-relative position, so it follows the screen if
 * it moves.
 */
public class TinyButton extends AbstractButton {

    /**
     * InventoryClient uses SIZE and SPACING for group lengths and per-button offsets, so changing
     * them moves every group.
     */
    public static final int SIZE = 11;
    public static final int SPACING = 3;   // gap between buttons of one group

    private final AbstractContainerScreen<?> screen;
    private final int relX;
    private final int relY;
    private final ResourceLocation icon;
    private final ResourceLocation iconHovered;
    private final Runnable action;

    public TinyButton(AbstractContainerScreen<?> screen, int relX, int relY,
                      ResourceLocation icon, ResourceLocation iconHovered,
                      Component tooltip, Runnable action) {
        // The first absolute position uses the panel origin at construction time; m_87963_
        // corrects it on each draw.
        super(screen.getGuiLeft() + relX, screen.getGuiTop() + relY, SIZE, SIZE, tooltip);
        this.screen = screen;
        this.relX = relX;
        this.relY = relY;
        this.icon = icon;
        this.iconHovered = iconHovered;
        this.action = action;
        m_257544_(Tooltip.m_257550_(tooltip));
    }

    /**
     * Defaults to always visible, so a button without showWhen is never hidden by
     * refreshVisibility.
     */
    private BooleanSupplier shownWhen = () -> true;

    /** Optional visibility rule, re-evaluated per frame via {@link #refreshVisibility()}. */
    public TinyButton showWhen(BooleanSupplier condition) {
        this.shownWhen = condition;
        return this;
    }

    public void refreshVisibility() {
        // Writes the result into f_93624_, the same field PanelLayout reads when deciding whether
        // a widget counts as an obstacle.
        this.f_93624_ = shownWhen.getAsBoolean();
    }

    @Override
    public void m_5691_() {
        action.run();
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_264152_(screen.getGuiLeft() + relX, screen.getGuiTop() + relY);  // follow the screen
        Sprites.blit(graphics, m_274382_() ? iconHovered : icon, m_252754_(), m_252907_(), SIZE, SIZE);
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        m_168802_(output);
    }
}
