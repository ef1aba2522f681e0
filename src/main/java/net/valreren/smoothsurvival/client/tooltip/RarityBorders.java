package net.valreren.smoothsurvival.client.tooltip;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ClientConfig;

/**
 * Tooltip border color from item rarity: UNCOMMON/RARE/EPIC get a gradient
 * from their name color at the top to a darker shade at the bottom; COMMON
 * keeps vanilla's border untouched.
 */
public final class RarityBorders {

    private RarityBorders() {}

    @SubscribeEvent
    public static void onColor(RenderTooltipEvent.Color event) {
        ItemStack stack = event.getItemStack();
        // Empty stacks get no rarity border.
        if (stack.m_41619_() || !ClientConfig.on(ClientConfig.RARITY_BORDERS)) return;
        int top;
        int bottom;
        switch (stack.m_41791_()) {
            // Name color at the top edge, a darker shade at the bottom edge.
            case UNCOMMON -> { top = 0xF0FFD84A; bottom = 0xF0806418; }
            case RARE -> { top = 0xF055FFFF; bottom = 0xF0186A7A; }
            case EPIC -> { top = 0xF0D86BFF; bottom = 0xF05A1F7A; }
            // COMMON and any other rarity return before the setters, leaving vanilla's border
            // colors in place.
            default -> { return; }
        }
        event.setBorderStart(top);
        event.setBorderEnd(bottom);
    }
}
