/*
 * Adds compact action buttons and a trash slot to container screens, and turns mouse and key input
 * over those screens into inventory actions sent to the server. The screen handlers, except the
 * mouse-release one, first check supported, so the creative inventory gets none of this. On screen
 * init, a PanelLayout built from the screen's slots and listeners decides where each button group
 * goes. The press, release and drag handlers share the DRAGGED set, which is cleared on every left
 * press and release so that one shift-drag moves each slot at most once. Nearly every action goes
 * out through send as a Payloads.InventoryAction carrying an action code, the menu's f_38840_ and
 * a slot index.
 */
package net.valreren.smoothsurvival.client.inventory;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.SmoothSurvival;
import net.valreren.smoothsurvival.client.Keys;
import net.valreren.smoothsurvival.config.ClientConfig;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.feature.inventory.InventorySections;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads;

/**
 * Holds only static Forge event handlers; the private constructor keeps it from being
 * instantiated.
 */
public final class InventoryClient {

    /**
     * Each icon is paired with a hovered variant, and both are handed to TinyButton together.
     */
    private static final ResourceLocation SORT        = SmoothSurvival.id("inventory/sort");
    private static final ResourceLocation SORT_HOVER  = SmoothSurvival.id("inventory/sort_hovered");
    private static final ResourceLocation DEPOSIT     = SmoothSurvival.id("inventory/deposit");
    private static final ResourceLocation DEPOSIT_HOVER = SmoothSurvival.id("inventory/deposit_hovered");
    private static final ResourceLocation QUICK_STACK = SmoothSurvival.id("inventory/quick_stack");
    private static final ResourceLocation QUICK_STACK_HOVER = SmoothSurvival.id("inventory/quick_stack_hovered");
    private static final ResourceLocation CLEAR       = SmoothSurvival.id("inventory/craft_clear");
    private static final ResourceLocation CLEAR_HOVER = SmoothSurvival.id("inventory/craft_clear_hovered");
    private static final ResourceLocation BALANCE     = SmoothSurvival.id("inventory/craft_balance");
    private static final ResourceLocation BALANCE_HOVER = SmoothSurvival.id("inventory/craft_balance_hovered");
    /**
     * The rotate icons also serve as the reroll button's icons.
     */
    private static final ResourceLocation ROTATE      = SmoothSurvival.id("inventory/craft_rotate");
    private static final ResourceLocation ROTATE_HOVER = SmoothSurvival.id("inventory/craft_rotate_hovered");

    /** Slots already shift-moved during the current drag. */
    private static final Set<Slot> DRAGGED = new HashSet<>();

    private InventoryClient() {}

    /**
     * Each later cast to AbstractContainerScreen relies on this check having passed.
     */
    private static boolean supported(Screen screen) {
        return screen instanceof AbstractContainerScreen<?>
                && !(screen instanceof CreativeModeInventoryScreen);
    }

    /**
     * Callers pass -1 as the slot when the action targets no particular slot or section.
     */
    private static void send(int action, AbstractContainerMenu menu, int slot) {
        Net.toServer(new Payloads.InventoryAction(action, menu.f_38840_, slot));
    }

    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        TrashSlotWidget.forget();
    }

    /**
     * One button's icons, tooltip translation key and click action; addGroup turns a list of these
     * into TinyButtons at consecutive positions.
     */
    private record ButtonSpec(ResourceLocation icon, ResourceLocation hovered, String tooltip, Runnable action) {}

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (!supported(event.getScreen())) return;
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) event.getScreen();
        AbstractContainerMenu menu = screen.m_6262_();
        // A fresh layout is built on every init, so obstacles reflect the slots and listeners
        // present right now.
        PanelLayout layout = new PanelLayout(screen, event.getListenersList());

        // Order matters: place records each chosen spot as an obstacle, so crafting groups claim
        // space first and section groups must avoid them. The trash slot and the reroll button use
        // fixed positions and never consult the layout.
        addCraftingButtons(event, screen, menu, layout);
        addSectionButtons(event, screen, menu, layout);
        addTrashSlot(event, screen, menu);
        addRerollButton(event, screen, menu);
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Pre event) {
        if (!supported(event.getScreen())) return;
        // per-frame visibility toggles for conditional buttons
        for (GuiEventListener child : event.getScreen().m_6702_()) {
            if (child instanceof TinyButton button) button.refreshVisibility();
        }
    }

    private static void addRerollButton(ScreenEvent.Init.Post event, AbstractContainerScreen<?> screen, AbstractContainerMenu menu) {
        // Only merchant menus get this button, and only while the server has trade rerolling
        // enabled. It sits at the fixed panel offset (5, 5).
        if (!(menu instanceof MerchantMenu merchant) || !ServerConfig.on(ServerConfig.TRADE_REROLL)) return;
        event.addListener(new TinyButton(screen, 5, 5, ROTATE, ROTATE_HOVER,
                Component.m_237115_("button.smoothsurvival.reroll"),
                () -> send(Payloads.InventoryAction.REROLL_TRADES, menu, -1))
                .showWhen(() -> merchant.m_40076_()
                        && merchant.m_40065_() == 0
                        && !merchant.m_40075_().isEmpty()));
    }

    private static void addSectionButtons(ScreenEvent.Init.Post event, AbstractContainerScreen<?> screen,
                                          AbstractContainerMenu menu, PanelLayout layout) {
        // The client option gates the whole group, and each button kind is then gated by its own
        // server option, so a section ends up with zero, one or two buttons.
        if (!ClientConfig.on(ClientConfig.INVENTORY_BUTTONS)) return;
        boolean sorting = ServerConfig.on(ServerConfig.SORTING);
        boolean stacking = ServerConfig.on(ServerConfig.QUICK_STACK);

        for (InventorySections.Section section : InventorySections.of(menu)) {
            if (!section.sortable() || section.kind() == InventorySections.Kind.PLAYER_HOTBAR) continue;

            List<ButtonSpec> buttons = new ArrayList<>();
            // Storage sections get deposit, and the player's main section gets quick stack; any
            // other kind can get only sort.
            if (stacking && section.kind() == InventorySections.Kind.STORAGE) {
                buttons.add(new ButtonSpec(DEPOSIT, DEPOSIT_HOVER, "button.smoothsurvival.deposit",
                        () -> send(Payloads.InventoryAction.DEPOSIT_MATCHING, menu, -1)));
            } else if (stacking && section.kind() == InventorySections.Kind.PLAYER_MAIN) {
                buttons.add(new ButtonSpec(QUICK_STACK, QUICK_STACK_HOVER, "button.smoothsurvival.quick_stack",
                        () -> send(Payloads.InventoryAction.QUICK_STACK_NEARBY, menu, -1)));
            }
            // The first slot's f_40219_ tells the server which section to sort.
            int firstSlot = section.slots().get(0).f_40219_;
            if (sorting) {
                buttons.add(new ButtonSpec(SORT, SORT_HOVER, "button.smoothsurvival.sort",
                        () -> send(Payloads.InventoryAction.SORT, menu, firstSlot)));
            }
            // When no server feature applies, nothing is placed for this section.
            if (buttons.isEmpty()) continue;

            // Candidates hug the section's bounding box. For example, top right puts the group's
            // right edge flush with the box and its bottom GAP px above the box, at y = b.y - 2 -
            // 11.
            PanelLayout.Rect b = PanelLayout.bounds(section.slots());
            int length = groupLength(buttons.size());
            int gap = PanelLayout.GAP;
            int s = TinyButton.SIZE;
            // Candidates are tried in this order. Horizontal ones are length wide and s tall,
            // vertical ones are s wide and length tall. addGroup reads this shape to lay the
            // buttons out as a row or a column.
            addGroup(event, screen, layout, buttons, List.of(
                    new PanelLayout.Rect(b.x() + b.w() - length, b.y() - gap - s, length, s), // top right
                    new PanelLayout.Rect(b.x(), b.y() - gap - s, length, s),              // top left
                    new PanelLayout.Rect(b.x() + b.w() + gap, b.y(), s, length),          // right
                    new PanelLayout.Rect(b.x() + b.w() - length, b.y() + b.h() + gap, length, s), // bottom right
                    new PanelLayout.Rect(b.x() - gap - s, b.y(), s, length)));            // left
        }
    }

    private static void addCraftingButtons(ScreenEvent.Init.Post event, AbstractContainerScreen<?> screen,
                                           AbstractContainerMenu menu, PanelLayout layout) {
        // Both the client option and the server's crafting tools must be on.
        if (!ClientConfig.on(ClientConfig.CRAFTING_BUTTONS) || !ServerConfig.on(ServerConfig.CRAFTING_TOOLS)) return;
        for (InventorySections.Section section : InventorySections.of(menu)) {
            // Only crafting-grid sections get this group, and the grid's first slot index tells
            // the server which grid to act on.
            if (!InventorySections.isCraftingGrid(section)) continue;
            int gridSlot = section.slots().get(0).f_40219_;
            // The list order is the on-screen order: rotate, balance, clear, running left to right
            // in a row or top to bottom in a column.
            List<ButtonSpec> buttons = List.of(
                    new ButtonSpec(ROTATE, ROTATE_HOVER, "button.smoothsurvival.craft_rotate",
                            () -> send(Payloads.InventoryAction.CRAFT_ROTATE, menu, gridSlot)),
                    new ButtonSpec(BALANCE, BALANCE_HOVER, "button.smoothsurvival.craft_balance",
                            () -> send(Payloads.InventoryAction.CRAFT_BALANCE, menu, gridSlot)),
                    new ButtonSpec(CLEAR, CLEAR_HOVER, "button.smoothsurvival.craft_clear",
                            () -> send(Payloads.InventoryAction.CRAFT_CLEAR, menu, gridSlot)));

            PanelLayout.Rect b = PanelLayout.bounds(section.slots());
            int length = groupLength(buttons.size());
            int gap = PanelLayout.GAP;
            int s = TinyButton.SIZE;
            // This is the rightmost x that fits still allows for a vertical group. With a 176 px
            // panel it is 176 - 4 - 11 = 161, whose right edge at 172 equals the EDGE limit.
            int panelRight = screen.getXSize() - PanelLayout.EDGE - s;
            addGroup(event, screen, layout, buttons, List.of(
                    new PanelLayout.Rect(b.x() + b.w() - length, b.y() + b.h() + gap, length, s), // bottom right
                    new PanelLayout.Rect(b.x(), b.y() + b.h() + gap, length, s),                  // bottom left
                    new PanelLayout.Rect(b.x() - gap - s, b.y(), s, length),                      // left
                    new PanelLayout.Rect(panelRight, b.y(), s, length),                           // panel edge
                    new PanelLayout.Rect(b.x() + b.w() - length, b.y() - gap - s, length, s),     // top right
                    new PanelLayout.Rect(b.x() + b.w() + gap, b.y(), s, length)));                // right
        }
    }

    /**
     * The span of count buttons along the group's axis is count sizes plus count - 1 spacings. For
     * example, 3 buttons give 3*11 + 2*3 = 39 px and 2 give 25 px.
     */
    private static int groupLength(int count) {
        return count * TinyButton.SIZE + (count - 1) * TinyButton.SPACING;
    }

    private static void addGroup(ScreenEvent.Init.Post event, AbstractContainerScreen<?> screen, PanelLayout layout,
                                 List<ButtonSpec> buttons, List<PanelLayout.Rect> candidates) {
        // place also registers the chosen rect as an obstacle for later groups; the fallback rect
        // below is not registered.
        PanelLayout.Rect rect = layout.place(candidates);
        if (rect == null) rect = candidates.get(0);   // no free spot: use the first candidate anyway
        // A rect taller than it is wide marks a vertical candidate, so buttons stack downward. A
        // single 11x11 button counts as a row.
        boolean column = rect.h() > rect.w();
        for (int i = 0; i < buttons.size(); i++) {
            ButtonSpec spec = buttons.get(i);
            // Buttons step by SIZE + SPACING = 14 px, so button i starts 14*i px along the axis
            // from the rect's origin.
            int offset = i * (TinyButton.SIZE + TinyButton.SPACING);
            int x = column ? rect.x() : rect.x() + offset;
            int y = column ? rect.y() + offset : rect.y();
            event.addListener(new TinyButton(screen, x, y, spec.icon(), spec.hovered(),
                    Component.m_237115_(spec.tooltip()), spec.action()));
        }
    }

    /**
     * Only menus that have a PLAYER_MAIN section get a trash slot. The 18 px slot goes 4 px below
     * the panel's right corner. If that plus a 4 px margin would pass the screen height, it moves 4
     * px to the right of the panel instead, with its bottom 4 px above the panel's bottom.
     * Example: panel 176x166, top 40, screen height 200. Then 40 + 170 + 22 = 232 > 200, so it goes
     * to (180, 144).
     */
    private static void addTrashSlot(ScreenEvent.Init.Post event, AbstractContainerScreen<?> screen, AbstractContainerMenu menu) {
        if (!ClientConfig.on(ClientConfig.TRASH_SLOT)
                || !ServerConfig.on(ServerConfig.TRASH)
                || InventorySections.playerMain(menu) == null) return;

        int relX = screen.getXSize() - 18;
        int relY = screen.getYSize() + 4;
        if (screen.getGuiTop() + relY + 18 + 4 > screen.f_96544_) {
            relX = screen.getXSize() + 4;               // no room below -> to the right
            relY = screen.getYSize() - 18 - 4;
        }
        event.addListener(new TrashSlotWidget(screen, relX, relY));
    }

    // --- mouse / keyboard ----------------------------------------------------

    @Nullable
    private static Slot slotAt(AbstractContainerScreen<?> screen, double mouseX, double mouseY) {
        // Converts to panel-local coordinates, then hit-tests each slot passing m_6659_ against an
        // 18x18 box starting one pixel left of and above the slot position. This is the same box
        // PanelLayout uses for slot obstacles.
        double x = mouseX - screen.getGuiLeft();
        double y = mouseY - screen.getGuiTop();
        for (Slot slot : screen.m_6262_().f_38839_) {
            if (slot.m_6659_()
                    && x >= slot.f_40220_ - 1 && x < slot.f_40220_ + 17
                    && y >= slot.f_40221_ - 1 && y < slot.f_40221_ + 17) {
                // The first matching slot in list order wins; if the pointer is over no slot, the
                // method returns null.
                return slot;
            }
        }
        return null;
    }

    @SubscribeEvent
    public static void onMousePressed(ScreenEvent.MouseButtonPressed.Pre event) {
        if (!supported(event.getScreen())) return;
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) event.getScreen();
        AbstractContainerMenu menu = screen.m_6262_();
        Minecraft mc = Minecraft.m_91087_();
        Slot slot = slotAt(screen, event.getMouseX(), event.getMouseY());

        // Middle click sorts the clicked slot's section only when the player's
        // m_150110_().f_35937_ is false and the menu's m_142621_() reports empty. Otherwise the
        // click falls through to the screen's normal handling.
        if (event.getButton() == 2 && slot != null
                && ClientConfig.on(ClientConfig.MIDDLE_CLICK_SORT)
                && ServerConfig.on(ServerConfig.SORTING)
                && mc.f_91074_ != null && !mc.f_91074_.m_150110_().f_35937_
                && menu.m_142621_().m_41619_()) {
            InventorySections.Section section = InventorySections.containing(menu, slot);
            if (section != null && section.sortable()) {
                send(Payloads.InventoryAction.SORT, menu, slot.f_40219_);
                // Canceling keeps the screen from also handling this middle click.
                event.setCanceled(true);
            }
        }

        if (event.getButton() == 0) {
            // Every left press starts a fresh drag; without this, slots moved in an earlier drag
            // would be skipped forever.
            DRAGGED.clear();
            // The press itself is not canceled, so its own click still reaches the screen. Seeding
            // the set keeps the drag handler from sending a second quick-move for that same slot.
            if (slot != null && Screen.m_96638_()) DRAGGED.add(slot);   // shift-drag seeds its first slot
        }
    }

    @SubscribeEvent
    public static void onMouseReleased(ScreenEvent.MouseButtonReleased.Pre event) {
        // Release ends the drag. No screen check is needed because clearing the set is harmless
        // anywhere.
        if (event.getButton() == 0) DRAGGED.clear();
    }

    @SubscribeEvent
    public static void onMouseDragged(ScreenEvent.MouseDragged.Pre event) {
        if (event.getMouseButton() != 0 || !Screen.m_96638_() || !supported(event.getScreen())) return;
        if (!ClientConfig.on(ClientConfig.SHIFT_DRAG)) return;
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) event.getScreen();
        Minecraft mc = Minecraft.m_91087_();
        // Requires m_142621_() to be empty, the same condition used by middle-click sort and wheel
        // transfer.
        if (mc.f_91072_ == null || mc.f_91074_ == null || !screen.m_6262_().m_142621_().m_41619_()) return;

        Slot slot = slotAt(screen, event.getMouseX(), event.getMouseY());
        // A slot is clicked only if m_6657_ holds for it and it is new to this drag; DRAGGED.add
        // returns false for repeats.
        if (slot != null && slot.m_6657_() && DRAGGED.add(slot)) {
            // Unlike the other actions, this calls m_171799_ directly with button 0 and
            // ClickType.QUICK_MOVE instead of sending a custom payload.
            mc.f_91072_.m_171799_(screen.m_6262_().f_38840_, slot.f_40219_, 0, ClickType.QUICK_MOVE, mc.f_91074_);
        }
    }

    @SubscribeEvent
    public static void onMouseScrolled(ScreenEvent.MouseScrolled.Pre event) {
        if (!supported(event.getScreen())) return;
        if (!ClientConfig.on(ClientConfig.WHEEL_TRANSFER) || !ServerConfig.on(ServerConfig.SCROLL_TRANSFER)) return;
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) event.getScreen();
        Slot slot = slotAt(screen, event.getMouseX(), event.getMouseY());
        double delta = event.getScrollDelta();
        // Zero deltas, an empty hover and slots failing m_6657_ are ignored, and the event is left
        // uncanceled so the screen still receives the scroll.
        if (slot == null || !slot.m_6657_() || delta == 0.0) return;
        if (!screen.m_6262_().m_142621_().m_41619_()) return;

        // WHEEL_INVERT flips the wheel direction. Up sends WHEEL_PULL, down sends WHEEL_PUSH.
        boolean up = (delta > 0) != ClientConfig.on(ClientConfig.WHEEL_INVERT);
        // The rounded wheel delta becomes the step count, clamped to 1..8: a delta of 0.3 gives 1,
        // 2.6 gives 3 and 20 gives 8. Each step sends its own payload.
        int steps = Math.min(8, Math.max(1, (int) Math.round(Math.abs(delta))));
        for (int i = 0; i < steps; i++) {
            send(up ? Payloads.InventoryAction.WHEEL_PULL : Payloads.InventoryAction.WHEEL_PUSH,
                    screen.m_6262_(), slot.f_40219_);
        }
        // Canceling keeps the scroll from also reaching the screen.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onKeyPressed(ScreenEvent.KeyPressed.Pre event) {
        if (!supported(event.getScreen())) return;
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) event.getScreen();
        // The codes are converted to a key once and tested against both bindings.
        InputConstants.Key key = InputConstants.m_84827_(event.getKeyCode(), event.getScanCode());
        AbstractContainerMenu menu = screen.m_6262_();

        if (Keys.SORT.isActiveAndMatches(key)) {
            // hovered section if sortable, else main storage, else player-main
            Slot slot = screen.getSlotUnderMouse();
            InventorySections.Section section = slot != null ? InventorySections.containing(menu, slot) : null;
            if (section == null || !section.sortable()) section = InventorySections.mainStorage(menu);
            if (section == null) section = InventorySections.playerMain(menu);
            if (section != null && section.sortable()) {
                send(Payloads.InventoryAction.SORT, menu, section.slots().get(0).f_40219_);
            }
            // The key is consumed even when no sortable section was found, so it never reaches the
            // screen's own key handling.
            event.setCanceled(true);
        } else if (Keys.QUICK_STACK.isActiveAndMatches(key)) {
            // Quick stack needs no slot, so it works from any supported screen.
            send(Payloads.InventoryAction.QUICK_STACK_NEARBY, menu, -1);
            event.setCanceled(true);
        }
    }

    /** Handles the quick-stack key while no screen is open. */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Running only in the END phase makes this fire once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // Drains every queued press of the binding. Presses made while a screen is open are
        // consumed here without sending, because onKeyPressed handles that case.
        while (Keys.QUICK_STACK.m_90859_()) {
            if (mc.f_91074_ != null && mc.f_91080_ == null) {
                // Passes the player's f_36096_ as the menu, so its f_38840_ goes into the payload.
                send(Payloads.InventoryAction.QUICK_STACK_NEARBY, mc.f_91074_.f_36096_, -1);
            }
        }
    }
}
