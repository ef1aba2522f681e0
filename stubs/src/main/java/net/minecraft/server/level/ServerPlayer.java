// Stand-in for Minecraft's ServerPlayer (plain, not the game's code).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer f_8924_; // server
    public final ServerPlayerGameMode f_8941_; // gameMode
    public ServerGamePacketListenerImpl f_8906_; // connection
    private BlockPos respawnPosition;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.f_8924_ = server;
        this.f_8941_ = new ServerPlayerGameMode(this);
        BlockPos spawn = level.m_220360_();
        m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0, 0);
    }

    public ServerLevel m_284548_() { // serverLevel
        return (ServerLevel) m_9236_();
    }

    /** Changes the game mode and the abilities that go with it; false when it was already that mode. */
    public boolean m_143403_(GameType type) { // setGameMode
        if (!f_8941_.m_143473_(type)) {
            return false;
        }
        boolean creative = type == GameType.CREATIVE, spectator = type == GameType.SPECTATOR;
        m_150110_().f_35937_ = creative;
        m_150110_().f_35936_ = creative || spectator;
        m_150110_().f_35934_ = creative || spectator;
        m_150110_().f_35935_ = spectator;
        m_150110_().f_35938_ = type != GameType.ADVENTURE && !spectator;
        return true;
    }

    @Override
    public boolean m_5833_() {
        return f_8941_.m_9290_() == GameType.SPECTATOR;
    }

    @Override
    public boolean m_7500_() {
        return f_8941_.m_9290_() == GameType.CREATIVE;
    }

    @Override
    public boolean m_20310_(int level) { // hasPermissions
        return f_8924_.m_129944_(m_36316_()) >= level;
    }

    /** Moves the player to x/y/z in level (changing level when it differs). */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) { // teleportTo
        m_8127_();
        if (level != m_9236_()) {
            m_284548_().removePlayer(this);
            f_19853_ = level;
            level.addPlayer(this);
        }
        m_7678_(x, y, z, yRot, xRot);
    }

    public BlockPos m_8961_() { // getRespawnPosition
        return respawnPosition;
    }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) { // playNotifySound
        // A sound only this player's client hears: nothing is recorded for it here.
    }

    public void m_7662_(int containerId, MerchantOffers offers, int level, int xp, boolean showProgress, boolean canRestock) { // sendMerchantOffers
        // The offers live on the merchant the open MerchantMenu reads; no packet is needed in-process.
    }
}
