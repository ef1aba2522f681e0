package net.valreren.smoothsurvival.client.tooltip;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ClientConfig;

/**
 * Enchantment descriptions in item tooltips.
 *
 * <ul>
 *   <li>Each enchantment line gains a wrapped description, pulled from an
 *       <em>optional</em> lang key {@code <enchant.getDescriptionId()>.desc} -
 *       only enchantments shipping such a key are touched.</li>
 *   <li>Shift needed: with {@link ClientConfig#ENCHANT_NEED_SHIFT} the
 *       descriptions stay hidden until shift is held, announced by a hint line
 *       after the last enchant line. Enchanted books always show them.</li>
 * </ul>
 */
public final class EnchantTooltips {

    private EnchantTooltips() {}

    /** Wrap width for descriptions, in GUI pixels. */
    private static final int WRAP_WIDTH = 220;

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onTooltip(ItemTooltipEvent event) {
        if (!ClientConfig.on(ClientConfig.ENCHANT_DESCRIPTIONS)) return;
        ItemStack stack = event.getItemStack();
        boolean book = stack.m_150930_(Items.f_42690_);
        Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(stack);
        if (enchants.isEmpty()) return;

        List<Component> lines = event.getToolTip();
        // Enchanted books are never gated; other items are gated only while shift is not held.
        boolean gate = !book && ClientConfig.on(ClientConfig.ENCHANT_NEED_SHIFT) && !Screen.m_96638_();
        if (gate) {
            // Only show the hint when there is actually something hidden behind shift.
            if (hasAnyDescription(enchants)) {
                // The hint goes after whichever enchantment line is lowest, whatever order the map
                // returns.
                int last = lastEnchantLine(lines, enchants);
                if (last >= 0) {
                    lines.add(last + 1,
                            Component.m_237115_("tooltip.smoothsurvival.hold_shift").m_130940_(ChatFormatting.DARK_GRAY));
                }
            }
            // Returns here so hidden descriptions are never added while gated.
            return;
        }

        // Visible: wrap each described enchantment's description in place,
        // directly beneath its own line.
        Font font = Minecraft.m_91087_().f_91062_;
        for (Map.Entry<Enchantment, Integer> entry : enchants.entrySet()) {
            String key = entry.getKey().m_44704_() + ".desc";
            if (!I18n.m_118936_(key)) continue; // optional: no key, no line
            // The enchantment line is found by exact text of its full name; if that line was
            // altered or is missing, no description is added.
            int index = indexOf(lines, entry.getKey().m_44700_(entry.getValue()).getString());
            if (index < 0) continue;
            List<FormattedText> wrapped = font.m_92865_().m_92414_(
                    Component.m_237115_(key), WRAP_WIDTH, Style.f_131099_);
            // Inserting shifts later lines down, but each later enchantment is found afresh by
            // indexOf, so its description still lands under its own line.
            int insert = index + 1;
            for (FormattedText part : wrapped) {
                lines.add(insert++, Component.m_237113_("  " + part.getString())
                        .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            }
        }
    }

    /** True if at least one of the item's enchantments ships an optional description key. */
    private static boolean hasAnyDescription(Map<Enchantment, Integer> enchants) {
        for (Enchantment enchantment : enchants.keySet()) {
            if (I18n.m_118936_(enchantment.m_44704_() + ".desc")) return true;
        }
        return false;
    }

    /** Index of the last line that is one of the item's enchantment lines, or -1. */
    private static int lastEnchantLine(List<Component> lines, Map<Enchantment, Integer> enchants) {
        int last = -1;
        for (Map.Entry<Enchantment, Integer> entry : enchants.entrySet()) {
            int index = indexOf(lines, entry.getKey().m_44700_(entry.getValue()).getString());
            last = Math.max(last, index);
        }
        return last;
    }

    /** Exact-content index search. */
    private static int indexOf(List<Component> lines, String text) {
        for (int i = 0; i < lines.size(); i++) {
            // The first match wins, so duplicate lines get the description under the earliest one.
            if (lines.get(i).getString().equals(text)) return i;
        }
        return -1;
    }
}
