// Stand-in for Minecraft's ClientLevel, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.multiplayer;

public class ClientLevel extends net.minecraft.world.level.Level {
}
