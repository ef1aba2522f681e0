// Stand-in for Minecraft's SoundEvents (plain, not the game's code).
package net.minecraft.sounds;

public class SoundEvents {
}
