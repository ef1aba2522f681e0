// Stand-in for Minecraft's ClientLevel (plain, not the game's code).
package net.minecraft.client.multiplayer;

public class ClientLevel extends net.minecraft.world.level.Level {
}
