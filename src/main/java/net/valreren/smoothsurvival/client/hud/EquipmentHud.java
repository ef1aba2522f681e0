/*
 * Gathers the stacks in the six equipment slots in a fixed order (head, chest, legs, feet, main
 * hand, off hand), keeping only those that pass m_41763_, and draws each as an icon plus a count
 * in a column left of the hotbar. Nothing is kept between frames; every call to render rebuilds
 * the list from the player.
 */
package net.valreren.smoothsurvival.client.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.valreren.smoothsurvival.config.ClientConfig;

/**
 * Compact stack of the equipped items (armour and both hands) with their
 * remaining durability, rendered to the left of the hotbar and shifted past
 * the offhand slot when it holds something.
 */
public final class EquipmentHud {

    private EquipmentHud() {
    }

    private static final int ROW = 17;
    private static final EquipmentSlot[] ORDER = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET,
            EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND
    };

    public static void render(GuiGraphics g, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || mc.f_91066_.f_92062_ || !ClientConfig.on(ClientConfig.EQUIPMENT_HUD)) return;
        if (player.m_5833_()) return;

        List<ItemStack> shown = new ArrayList<>();
        for (EquipmentSlot slot : ORDER) {
            ItemStack stack = player.m_6844_(slot);
            if (stack.m_41763_()) shown.add(stack);
        }
        if (shown.isEmpty()) return;

        int screenWidth = g.m_280182_();
        // x is the column's right edge: 91 px left of centre plus a 6 px gap, and 29 px more when
        // the off hand is not empty. On a 480 px wide screen that is 143, or 114 with an off-hand
        // item.
        int x = screenWidth / 2 - 91 - 6 - (player.m_21206_().m_41619_() ? 0 : 29);
        // The column is anchored so its last row ends 4 px above the bottom edge. For example,
        // three rows on a 270 px tall screen start at 270 - 4 - 51 = 215.
        int y = g.m_280206_() - 4 - shown.size() * ROW;

        for (ItemStack stack : shown) {
            int remaining = stack.m_41776_() - stack.m_41773_();
            String text = String.valueOf(remaining);
            int textWidth = mc.f_91062_.m_92895_(text);
            // Rows are right-aligned on x: the 16 px icon, a 3 px gap, then text of its measured
            // width, so shorter numbers shift the icon right.
            int itemX = x - 16 - 3 - textWidth;

            float fraction = remaining / (float) stack.m_41776_();
            // The colour depends on the remaining fraction: above half it is light grey, above a
            // fifth it is yellow, otherwise red. For example, 30 of 250 gives 0.12, which is red.
            int color = fraction > 0.5f ? 0xE0E0E0 : (fraction > 0.2f ? 0xFFD84A : 0xFF5050);

            g.m_280480_(stack, itemX, y);
            g.m_280056_(mc.f_91062_, text, itemX + 16 + 3, y + 4, color, true);
            y += ROW;
        }
    }
}
