// Stand-in for Minecraft's MinecraftServer, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.server;

public class MinecraftServer {
}
