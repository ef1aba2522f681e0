/*
 * Registers the compass item's "angle" property backed by NeedleAngle, and draws a one-line
 * waypoint readout when an explorer compass with a mark is held. The readout shows the mark's
 * label, one of eight arrows chosen from the bearing to the mark, and the horizontal distance in
 * whole metres. renderHud keeps no state between calls and recomputes everything from the held
 * stack each frame.
 */
package net.valreren.smoothsurvival.client.compass;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.valreren.smoothsurvival.feature.compass.CompassTarget;
import net.valreren.smoothsurvival.registry.ModItems;

/** Client-only compass plumbing: the held-item angle model and the waypoint HUD. */
public final class CompassClient {

    /** Eight compass points, index matching the HUD bearing sectors. */
    private static final String[] ARROWS = {"↑", "↗", "→", "↘", "↓", "↙", "←", "↖"};

    private CompassClient() {}

    /** Registers "angle" on the compass item, pointing toward the marked position. */
    public static void registerItemProperties() {
        ItemProperties.register(ModItems.EXPLORER_COMPASS.get(), new ResourceLocation("angle"),
                new NeedleAngle());
    }

    /** Heads-up waypoint readout: mark name + distance + direction arrow. */
    public static void renderHud(GuiGraphics graphics, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        // Nothing is drawn without a player, or while the f_92062_ option flag is set.
        if (player == null || mc.f_91066_.f_92062_) return;
        // Prefers the m_21205_ stack when it is the compass and otherwise falls back to m_21206_;
        // if neither is a compass, target becomes null below.
        ItemStack stack = player.m_21205_().m_150930_(ModItems.EXPLORER_COMPASS.get())
                ? player.m_21205_() : player.m_21206_();
        CompassTarget target = stack.m_150930_(ModItems.EXPLORER_COMPASS.get())
                ? CompassTarget.get(stack) : null;
        // The readout only appears when the mark's m_122640_ value equals the player's
        // m_9236_().m_46472_() key.
        if (target == null || !target.pos().m_122640_().equals(player.m_9236_().m_46472_())) return;

        BlockPos pos = target.pos().m_122646_();
        // Adding 0.5 aims at the block's centre; y is ignored, so the distance is horizontal and
        // truncated toward zero.
        double dx = pos.m_123341_() + 0.5 - player.m_20185_();
        double dz = pos.m_123343_() + 0.5 - player.m_20189_();
        int distance = (int) Math.sqrt(dx * dx + dz * dz);
        // The constant converts radians to degrees, and the 90-degree shift plus subtracting
        // m_146908_ makes 0 mean the "↑" arrow.
        float bearing = (float) (Mth.m_14136_(dz, dx) * 57.2957763671875) - 90.0F - player.m_146908_();
        // floorMod keeps negative sectors in range: a value of -100 gives round(-2.22) = -2, then
        // floorMod(-2, 8) = 6, which is "←".
        int sector = Math.floorMod(Math.round(Mth.m_14177_(bearing) / 45f), 8);

        Component text = Component.m_237113_(target.label() + "   " + ARROWS[sector] + " " + distance + " m");
        int width = mc.f_91062_.m_92852_(text);
        int x = graphics.m_280182_() / 2 - width / 2;
        // The box sits 24 pixels above the taller of ForgeGui's left and right stacks, or 49
        // pixels up when another GUI class is in use.
        int y = graphics.m_280206_() - (mc.f_91065_ instanceof ForgeGui gui
                ? Math.max(gui.leftHeight, gui.rightHeight) : 49) - 24;
        // Background and outline share one rectangle padded 6 pixels sideways and 4 above the
        // text.
        graphics.m_280509_(x - 6, y - 4, x + width + 6, y + 12, 0x90101418);
        graphics.m_280637_(x - 6, y - 4, width + 12, 16, 0x4080E0FF);
        graphics.m_280614_(mc.f_91062_, text, x, y, 0xB8F4FF, true);
    }
}
