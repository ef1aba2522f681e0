// Stand-in for Minecraft's SoundSource (plain, not the game's code).
package net.minecraft.sounds;

public enum SoundSource {
    ;
}
