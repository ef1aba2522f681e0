// Stand-in for Minecraft's Screen (plain, not the game's code).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Screen implements GuiEventListener, Renderable {
    protected final Component f_96539_; // title
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_; // width, height
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;
    private boolean dragging;
    /** Lines a hovered widget asked to show after this frame's render. */
    public List<Component> tooltip;

    protected Screen(Component title) {
        f_96539_ = title;
    }

    public Component m_96636_() { // getTitle
        return f_96539_;
    }

    public void m_6575_(Minecraft mc, int width, int height) { // init
        f_96541_ = mc;
        f_96547_ = mc.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_232761_();
    }

    /** Clears the widgets and builds them again, with the Forge init events around {@link #m_7856_}. */
    protected void m_232761_() { // rebuildWidgets
        children.clear();
        renderables.clear();
        focused = null;
        if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Pre(this))) {
            m_7856_();
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this));
        }
    }

    protected void m_7856_() { // init
    }

    public <T extends GuiEventListener & Renderable> T m_142416_(T widget) { // addRenderableWidget
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    public List<? extends GuiEventListener> m_6702_() { // children
        return children;
    }

    /** Adds a widget given through the Forge init event. */
    public void addEventWidget(GuiEventListener widget) {
        if (widget instanceof Renderable r) renderables.add(r);
        children.add(widget);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : List.copyOf(renderables)) r.m_88315_(g, mouseX, mouseY, partialTick);
    }

    /** One frame: Forge's render events around render, then any widget tooltip. */
    public void m_280264_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { // renderWithTooltip
        tooltip = null;
        if (MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Pre(this, g, mouseX, mouseY, partialTick))) return;
        m_88315_(g, mouseX, mouseY, partialTick);
        if (tooltip != null) g.m_280666_(f_96547_, tooltip, mouseX, mouseY);
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(this, g, mouseX, mouseY, partialTick));
    }

    /**
     * This stub draws a flat tint, while Minecraft draws a gradient when a world is loaded or a
     * dirt background otherwise, and Forge posts a background event.
     */
    public void m_280273_(GuiGraphics g) { // renderBackground
        g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    public boolean m_7043_() { // isPauseScreen
        return true;
    }

    public boolean m_6913_() { // shouldCloseOnEsc
        return true;
    }

    public void m_7379_() { // onClose
        f_96541_.m_91152_(null);
    }

    public void m_7861_() { // removed
    }

    public void m_86600_() { // tick
    }

    public void m_7522_(GuiEventListener listener) { // setFocused
        if (focused != null) focused.m_93692_(false);
        focused = listener;
        if (listener != null) listener.m_93692_(true);
    }

    public void m_264313_(GuiEventListener listener) { // setInitialFocus
        m_7522_(listener);
    }

    public static boolean m_96638_() { // hasShiftDown
        Minecraft mc = Minecraft.m_91087_();
        return mc.isKeyDown(340) || mc.isKeyDown(344);
    }

    /**
     * This stub always uses one fixed flag, while Minecraft picks the normal or advanced flag from
     * the advanced-tooltips option.
     */
    public static List<Component> m_280152_(Minecraft mc, ItemStack stack) { // getTooltipFromItem
        return stack.m_41651_(mc.f_91074_, TooltipFlag.f_256752_);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : List.copyOf(children)) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                m_7522_(child);
                if (button == 0) dragging = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        dragging = false;
        for (GuiEventListener child : List.copyOf(children)) {
            if (child.m_5953_(mouseX, mouseY)) return child.m_6348_(mouseX, mouseY, button);
        }
        return false;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return focused != null && dragging && button == 0 && focused.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        for (GuiEventListener child : List.copyOf(children)) {
            if (child.m_5953_(mouseX, mouseY)) return child.m_6050_(mouseX, mouseY, delta);
        }
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && m_6913_()) {
            m_7379_();
            return true;
        }
        // This stub gives the key only to the focused listener, while Minecraft's Screen also
        // moves focus with Tab and the arrow keys.
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        return focused != null && focused.m_5534_(c, modifiers);
    }
}
