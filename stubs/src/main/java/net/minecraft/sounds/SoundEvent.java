// Stand-in for Minecraft's SoundEvent (plain, not the game's code).
package net.minecraft.sounds;

public class SoundEvent {
}
