// Stand-in for Minecraft's SoundEvents, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.sounds;

public class SoundEvents {
}
