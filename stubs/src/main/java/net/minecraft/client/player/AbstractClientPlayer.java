// Stand-in for Minecraft's AbstractClientPlayer, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.player;

public class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
}
