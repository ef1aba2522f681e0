// Stand-in for Minecraft's LocalPlayer (plain, not the game's code).
package net.minecraft.client.player;

public class LocalPlayer extends AbstractClientPlayer {
}
