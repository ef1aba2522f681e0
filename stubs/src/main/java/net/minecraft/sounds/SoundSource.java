// Stand-in for Minecraft's SoundSource (plain, not the game's code).
package net.minecraft.sounds;

import java.util.Locale;

public enum SoundSource {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE;

    // getName
    public String m_12676_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
