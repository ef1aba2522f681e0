// Stand-in for Minecraft's Connection (plain, not the game's code).
package net.minecraft.network;

public class Connection {
}
