// Stand-in for Minecraft's LocalPlayer, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.player;

public class LocalPlayer extends AbstractClientPlayer {
}
