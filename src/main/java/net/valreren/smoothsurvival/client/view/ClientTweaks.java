/*
 * Three independent client event handlers, each gated by a ClientConfig switch. One appends a
 * coloured remaining-over-maximum durability line to item tooltips. One adjusts the local player's
 * vertical speed at the end of each player tick. One turns presses of Keys.BACKPACK into an
 * OpenBackpack request sent through Net.toServer. They share no state, and each reads what it
 * needs from the game or the event on every call.
 */
package net.valreren.smoothsurvival.client.view;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.client.Keys;
import net.valreren.smoothsurvival.config.ClientConfig;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads;

/** Small client-side quality-of-life behaviors. */
public final class ClientTweaks {

    private ClientTweaks() {}

    // --- Show current / max durability in item tooltips ---

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Returns early unless m_41763_ holds, when the tooltip flags report m_7050_, or when the
        // option is off, so only those stacks get the extra line.
        if (!stack.m_41763_() || event.getFlags().m_7050_()
                || !ClientConfig.on(ClientConfig.DURABILITY_TOOLTIP)) return;
        int remaining = stack.m_41776_() - stack.m_41773_();
        // Float division keeps the fraction; e.g. m_41776_ 250 and m_41773_ 200 give remaining 50
        // and fraction 0.2, which is not above 0.2 and so picks RED.
        float fraction = remaining / (float) stack.m_41776_();
        ChatFormatting color = fraction > 0.5F ? ChatFormatting.GRAY
                : fraction > 0.2F ? ChatFormatting.YELLOW : ChatFormatting.RED;
        event.getToolTip().add(Component.m_237110_("tooltip.smoothsurvival.durability", remaining, stack.m_41776_())
                .m_130940_(color));
    }

    // --- Fast ladder climbing: faster up while looking up and pressing forward, faster down while looking down ---

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof LocalPlayer player) || !player.m_6147_()
                || player.m_6144_() || !ClientConfig.on(ClientConfig.FAST_LADDERS)) return;
        Vec3 motion = player.m_20184_();
        // Math.max and Math.min only push the speed further in its current direction, so a player
        // already moving faster than 0.32 keeps that speed, and the sign checks on motion stop the
        // direction from flipping.
        if (player.m_146909_() < -45.0F && player.f_108618_.f_108567_ > 0.0F && motion.f_82480_ > 0.0) {
            player.m_20334_(motion.f_82479_, Math.max(motion.f_82480_, 0.32), motion.f_82481_);
        } else if (player.m_146909_() > 45.0F && player.f_108618_.f_108567_ <= 0.0F && motion.f_82480_ < 0.0) {
            player.m_20334_(motion.f_82479_, Math.min(motion.f_82480_, -0.32), motion.f_82481_);
        }
    }

    // --- Backpack key: asks the server to open the backpack ---

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // Each true result from m_90859_ sends at most one request; presses made with no f_91074_
        // or while f_91080_ is set are passed over without sending.
        while (Keys.BACKPACK.m_90859_()) {
            if (mc.f_91074_ != null && mc.f_91080_ == null) {
                Net.toServer(new Payloads.OpenBackpack());
            }
        }
    }
}
