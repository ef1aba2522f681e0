package net.valreren.smoothsurvival;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.standin.Launcher;

/**
 * Boots the mod once per test run through the stand-in's launcher (as Forge would start it),
 * with the integrated server running and one player logged in, and gives each test its own
 * spot of the flat world.
 */
public final class Game {

    private static ServerPlayer player;
    private static int areas;

    private Game() {
    }

    /** The logged-in player, healthy, in survival, with an empty inventory, standing at the centre of a fresh area. */
    public static ServerPlayer player() {
        Launcher.boot();
        Launcher.startServer();
        if (player == null || player.m_213877_()) player = Launcher.login("Dev");
        player.m_143403_(GameType.SURVIVAL);
        player.m_150109_().m_6211_();
        player.m_21153_(player.m_21233_());
        player.chat.clear();
        player.actionBar.clear();
        if (client().f_91074_ != null) {
            client().f_91074_.chat.clear();
            client().f_91074_.actionBar.clear();
        }
        BlockPos spot = area();
        player.m_8999_(level(), spot.m_123341_() + 0.5, 1, spot.m_123343_() + 0.5, 0, 0);
        tick(1);
        return player;
    }

    /** A fresh 32x32 spot of the flat world (stone up to y=0, air above); returns its centre at y=1. */
    public static BlockPos area() {
        return new BlockPos(64, 1, 2000 + 64 * areas++);
    }

    public static MinecraftServer server() {
        return Launcher.server();
    }

    public static ServerLevel level() {
        return Launcher.server().m_129783_();
    }

    public static Minecraft client() {
        return Minecraft.m_91087_();
    }

    /** Runs n server ticks (and client ticks). */
    public static void tick(int n) {
        Launcher.tick(n);
    }

    /** One drawn frame of the client (HUD, open screen, world lines) as text lines. */
    public static List<String> frame() {
        return client().renderFrame(0);
    }

    /** The player's chat and action-bar messages, as plain text. */
    public static String messages(ServerPlayer p) {
        StringBuilder out = new StringBuilder();
        p.chat.forEach(c -> out.append(c.getString()).append('\n'));
        p.actionBar.forEach(c -> out.append(c.getString()).append('\n'));
        return out.toString();
    }

    /** Sets a config option for the body, then puts the old value back. */
    public static <T> void with(ForgeConfigSpec.ConfigValue<T> option, T value, Runnable body) {
        T old = option.get();
        option.set(value);
        try {
            body.run();
        } finally {
            option.set(old);
        }
    }
}
