// Stand-in for Minecraft's ServerPlayer, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
}
