// Stand-in for Forge's ForgeGui (plain, not the game's code).
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Draws the HUD as an ordered list of overlays (vanilla layers plus those registered through
 * RegisterGuiOverlaysEvent), each between RenderGuiOverlayEvent.Pre and Post. leftHeight and
 * rightHeight grow as the status rows above the hotbar are laid out.
 */
public class ForgeGui extends Gui {
    private static final ResourceLocation ICONS = new ResourceLocation("textures/gui/icons.png");
    public final List<NamedGuiOverlay> overlays = new ArrayList<>();
    public int leftHeight = 39, rightHeight = 39;

    public ForgeGui(Minecraft mc) {
        super(mc);
        for (VanillaGuiOverlay o : VanillaGuiOverlay.values()) overlays.add(o.type());
    }

    @Override
    public void m_280421_(GuiGraphics g, float partialTick) {
        Window w = f_92986_.m_91268_();
        leftHeight = rightHeight = 39;
        for (NamedGuiOverlay o : List.copyOf(overlays)) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(w, g, partialTick, o))) continue;
            o.overlay().render(this, g, partialTick, w.m_85445_(), w.m_85446_());
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(w, g, partialTick, o));
        }
    }

    private LocalPlayer player() {
        return f_92986_.f_91066_.f_92062_ ? null : f_92986_.f_91074_;
    }

    private boolean statusRows() {
        return player() != null && f_92986_.f_91072_ != null && f_92986_.f_91072_.m_105205_();
    }

    /** Ten 9x9 icons 8 px apart: an empty cell, then a full or half icon for value. */
    private static void row(GuiGraphics g, int x, int step, int y, int value, int v) {
        for (int i = 0; i < 10; i++, x += step) {
            g.m_280218_(ICONS, x, y, 16, v, 9, 9);
            if (value > i * 2) g.m_280218_(ICONS, x, y, value > i * 2 + 1 ? 52 : 61, v, 9, 9);
        }
    }

    static void hotbar(ForgeGui gui, GuiGraphics g, float pt, int w, int h) {
        LocalPlayer p = gui.player();
        if (p == null || p.m_5833_()) return;
        g.m_280637_(w / 2 - 92 + p.m_150109_().f_35977_ * 20, h - 23, 24, 24, 0xFFFFFFFF);
        for (int i = 0; i < 9; i++) {
            g.m_280480_(p.m_150109_().m_8020_(i), w / 2 - 88 + i * 20, h - 19);
            g.m_280370_(gui.f_92986_.f_91062_, p.m_150109_().m_8020_(i), w / 2 - 88 + i * 20, h - 19);
        }
        g.m_280480_(p.m_21206_(), w / 2 - 117, h - 19);
    }

    static void crosshair(ForgeGui gui, GuiGraphics g, float pt, int w, int h) {
        // Drawn whenever a player is present, unlike Minecraft, which draws the crosshair only in
        // first-person view.
        if (gui.player() != null) g.m_280218_(ICONS, w / 2 - 7, h / 2 - 7, 0, 0, 15, 15);
    }

    static void health(ForgeGui gui, GuiGraphics g, float pt, int w, int h) {
        if (!gui.statusRows()) return;
        row(g, w / 2 - 91, 8, h - gui.leftHeight, (int) Math.ceil(gui.player().m_21223_()), 0);
        gui.leftHeight += 10;
    }

    static void food(ForgeGui gui, GuiGraphics g, float pt, int w, int h) {
        if (!gui.statusRows() || gui.player().m_20202_() instanceof LivingEntity) return;
        row(g, w / 2 + 91 - 9, -8, h - gui.rightHeight, gui.player().m_36324_().m_38702_(), 27);
        gui.rightHeight += 10;
    }

    static void debug(ForgeGui gui, GuiGraphics g, float pt, int w, int h) {
        LocalPlayer p = gui.f_92986_.f_91074_;
        if (!gui.f_92986_.f_91066_.f_92063_ || p == null) return;
        g.m_280488_(gui.f_92986_.f_91062_, "Minecraft 1.20.1 (" + gui.f_92986_.m_260875_() + " fps)", 2, 2, 0xE0E0E0);
        g.m_280488_(gui.f_92986_.f_91062_, String.format(java.util.Locale.ROOT, "XYZ: %.3f / %.5f / %.3f",
                p.m_20185_(), p.m_20186_(), p.m_20189_()), 2, 11, 0xE0E0E0);
    }

    /** The latest action-bar message of the player. */
    static void actionBar(ForgeGui gui, GuiGraphics g, float pt, int w, int h) {
        LocalPlayer p = gui.player();
        // The latest message stays on screen with no timeout here, unlike Minecraft, which fades
        // the action bar out after a few seconds.
        if (p != null && !p.actionBar.isEmpty()) g.m_280653_(gui.f_92986_.f_91062_, p.actionBar.get(p.actionBar.size() - 1), w / 2, h - 68, 0xFFFFFF);
    }

    /** The player's last ten chat lines (a message with line breaks gives several), newest at the bottom. */
    static void chat(ForgeGui gui, GuiGraphics g, float pt, int w, int h) {
        LocalPlayer p = gui.f_92986_.f_91074_;
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (Component message : p == null ? List.<Component>of() : p.chat) {
            // Lines are split only at line breaks and never wrapped to a width, unlike Minecraft's
            // chat, which wraps each message to the chat width and fades old lines.
            for (String line : message.getString().split("\n")) lines.add(FormattedCharSequence.m_13714_(line, message.m_7383_()));
        }
        for (int i = 0; i < Math.min(10, lines.size()); i++) {
            g.m_280649_(gui.f_92986_.f_91062_, lines.get(lines.size() - 1 - i), 2, h - 48 - i * 9, 0xFFFFFF, true);
        }
    }
}
