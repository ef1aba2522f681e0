// Stand-in for Minecraft's SimpleSoundInstance (plain, not the game's code).
package net.minecraft.client.resources.sounds;

public class SimpleSoundInstance {
}
