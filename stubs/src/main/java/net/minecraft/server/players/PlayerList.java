// Stand-in for Minecraft's PlayerList (plain, not the game's code).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** Logs the player in: gives it its connection, puts it in its level and posts PlayerLoggedInEvent. */
    public void m_11261_(Connection connection, ServerPlayer player) { // placeNewPlayer
        player.f_8906_ = new ServerGamePacketListenerImpl(server, connection, player);
        players.add(player);
        player.m_284548_().addPlayer(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Logs the player out: PlayerLoggedOutEvent, then out of its level and the list. */
    public void m_11286_(ServerPlayer player) { // remove
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.m_8127_();
        player.m_284548_().removePlayer(player);
        players.remove(player);
    }

    /** Replaces a (dead) player by a fresh one at its respawn point (or the world spawn); posts Clone. */
    public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) { // respawn
        players.remove(old);
        old.m_284548_().removePlayer(old);
        ServerLevel level = server.m_129880_(old.m_8963_());
        BlockPos pos = old.m_8961_();
        if (level == null || pos == null) {
            level = server.m_129783_();
            pos = level.m_220360_();
        }
        ServerPlayer fresh = new ServerPlayer(server, level, old.m_36316_());
        fresh.f_8906_ = old.f_8906_;
        fresh.f_8906_.f_9743_ = fresh;
        fresh.m_143403_(old.f_8941_.m_9290_());
        fresh.m_9158_(old.m_8963_(), old.m_8961_(), old.m_8962_(), old.m_8964_(), false);
        if (keepEverything) {
            for (int i = 0; i < old.m_150109_().m_6643_(); i++) {
                fresh.m_150109_().m_6836_(i, old.m_150109_().m_8020_(i));
            }
            fresh.f_36078_ = old.f_36078_;
            fresh.f_36079_ = old.f_36079_;
            fresh.f_36080_ = old.f_36080_;
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, !keepEverything));
        fresh.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        level.addPlayer(fresh);
        players.add(fresh);
        return fresh;
    }

    public List<ServerPlayer> m_11314_() { // getPlayers
        return players;
    }

    public ServerPlayer m_11259_(UUID id) { // getPlayer
        for (ServerPlayer player : players) {
            if (player.m_20148_().equals(id)) {
                return player;
            }
        }
        return null;
    }

    public void m_240416_(Component message, boolean onActionBar) { // broadcastSystemMessage
        for (ServerPlayer player : players) {
            player.m_5661_(message, onActionBar);
        }
    }
}
