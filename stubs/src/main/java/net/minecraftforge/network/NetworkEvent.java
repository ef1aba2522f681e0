// Stand-in for Forge's NetworkEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.network;

public class NetworkEvent extends net.minecraftforge.eventbus.api.Event {

    public static class Context {
    }
}
