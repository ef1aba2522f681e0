// Stand-in for Minecraft's AbstractClientPlayer (plain, not the game's code).
package net.minecraft.client.player;

public class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
}
