// Stand-in for Minecraft's MinecraftServer (plain, not the game's code).
package net.minecraft.server;

public class MinecraftServer {
}
