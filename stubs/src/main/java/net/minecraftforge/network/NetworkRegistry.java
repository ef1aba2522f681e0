// Stand-in for Forge's NetworkRegistry (plain, not the game's code).
package net.minecraftforge.network;

public class NetworkRegistry {
}
