// Stand-in for Minecraft's PlayerList (plain, not the game's code).
package net.minecraft.server.players;

public class PlayerList {
}
