// Stand-in for Minecraft's SoundManager (plain, not the game's code).
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

/** No audio: played sounds are kept in order. */
public class SoundManager {
    public final List<SimpleSoundInstance> played = new ArrayList<>();

    public void m_120367_(SimpleSoundInstance sound) { // play
        played.add(sound);
    }
}
