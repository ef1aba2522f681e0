package net.valreren.smoothsurvival.client;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ClientConfig;

/**
 * First-launch welcome: a one-shot chat summary of the mod's controls and what
 * it adds, with the live key names baked in. Shown on the first world join,
 * then disabled in the client config.
 */
public final class Welcome {

    private Welcome() {}

    // Key names are highlighted in yellow.
    private static Component key(KeyMapping mapping) {
        // The name is read when the message is built, so a rebound key shows its current binding.
        return mapping.m_90863_().m_6881_().m_130940_(ChatFormatting.YELLOW);
    }

    @SubscribeEvent
    public static void onLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        // Reading a config value before its spec is loaded throws. This check skips the message
        // instead.
        if (!ClientConfig.SPEC.isLoaded() || !ClientConfig.WELCOME.get()) return;

        MutableComponent message = Component.m_237115_("message.smoothsurvival.welcome.title")
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD);
        message.m_130946_("\n").m_7220_(Component.m_237110_("message.smoothsurvival.welcome.vein",
                key(Keys.VEIN_MINE)).m_130940_(ChatFormatting.GRAY));
        message.m_130946_("\n").m_7220_(Component.m_237110_("message.smoothsurvival.welcome.zoom",
                key(Keys.ZOOM)).m_130940_(ChatFormatting.GRAY));
        message.m_130946_("\n").m_7220_(Component.m_237115_("message.smoothsurvival.welcome.inventory")
                .m_130940_(ChatFormatting.GRAY));
        message.m_130946_("\n").m_7220_(Component.m_237110_("message.smoothsurvival.welcome.hud",
                key(Keys.INFO_HUD)).m_130940_(ChatFormatting.GRAY));
        message.m_130946_("\n").m_7220_(Component.m_237115_("message.smoothsurvival.welcome.config")
                .m_130940_(ChatFormatting.DARK_GRAY));

        event.getPlayer().m_5661_(message, false);
        // set alone changes only the in-memory value. save writes it to the client config file, so
        // the welcome stays off after restart and in every other world.
        ClientConfig.WELCOME.set(false);
        ClientConfig.WELCOME.save();
    }
}
