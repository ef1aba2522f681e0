// Stand-in for Forge's NetworkDirection (plain, not the game's code).
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
