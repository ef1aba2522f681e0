// Stand-in for Forge's FakePlayer (plain, not the game's code).
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/** A server player that is in no player list and not in the level: it never ticks and never dies. */
public class FakePlayer extends net.minecraft.server.level.ServerPlayer {
    public FakePlayer(ServerLevel level, GameProfile profile) {
        super(level.m_7654_(), level, profile);
        f_8906_ = new ServerGamePacketListenerImpl(level.m_7654_(), null, this);
    }

    @Override
    public void m_8119_() {
    }

    @Override
    protected void die() {
    }
}
