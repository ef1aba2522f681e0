// Stand-in for Minecraft's ServerPlayer (plain, not the game's code).
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
}
