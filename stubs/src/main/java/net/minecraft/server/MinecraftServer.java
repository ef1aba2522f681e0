// Stand-in for Minecraft's MinecraftServer (plain, not the game's code).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The integrated server: an overworld, the player list, the recipes; ticked by the launcher. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final RecipeManager recipeManager = new RecipeManager();
    /** Operator permission levels by player id. */
    public final Map<UUID, Integer> ops = new HashMap<>();
    private int tickCount;
    private boolean running = true;

    public MinecraftServer() {
        // Only the overworld exists, so getLevel gives null for any other dimension, such as the
        // nether, which Minecraft's server loads.
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
    }

    public ServerLevel m_129783_() { // overworld
        return levels.get(Level.f_46428_);
    }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) { // getLevel
        return levels.get(dimension);
    }

    public PlayerList m_6846_() { // getPlayerList
        return playerList;
    }

    public RecipeManager m_129894_() { // getRecipeManager
        return recipeManager;
    }

    public int m_129944_(GameProfile profile) { // getProfilePermissions
        return ops.getOrDefault(profile.getId(), 0);
    }

    public void m_7570_(boolean waitForShutdown) { // halt
        // The argument is ignored: only the flag drops, with no wait for a server thread as
        // Minecraft's halt(true) does.
        running = false;
    }

    public boolean m_130010_() { // isRunning
        return running;
    }

    public int m_129921_() { // getTickCount
        return tickCount;
    }

    /** One server tick: ServerTickEvent START, the levels, the players, ServerTickEvent END. */
    public void m_5705_(BooleanSupplier hasTimeLeft) { // tickServer
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, hasTimeLeft, this));
        for (ServerLevel level : levels.values()) {
            level.m_8793_(hasTimeLeft);
        }
        for (ServerPlayer player : new ArrayList<>(playerList.m_11314_())) {
            player.m_8119_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, hasTimeLeft, this));
    }
}
