// Stand-in for Minecraft's SimpleSoundInstance, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.resources.sounds;

public class SimpleSoundInstance {
}
