// Stand-in for Forge's FakePlayerFactory (plain, not the game's code).
package net.minecraftforge.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
    private record Key(ServerLevel level, UUID id, String name) {}

    private static final Map<Key, FakePlayer> PLAYERS = new HashMap<>();

    /** The one fake player for this level and profile. */
    public static FakePlayer get(ServerLevel level, GameProfile profile) {
        return PLAYERS.computeIfAbsent(new Key(level, profile.getId(), profile.getName()), k -> new FakePlayer(level, profile));
    }
}
