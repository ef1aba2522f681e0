// Stand-in for Minecraft's SoundSource, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.sounds;

public enum SoundSource {
    ;
}
