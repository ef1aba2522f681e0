// Stand-in for Forge's NetworkEvent (plain, not the game's code).
package net.minecraftforge.network;

public class NetworkEvent extends net.minecraftforge.eventbus.api.Event {

    public static class Context {
    }
}
