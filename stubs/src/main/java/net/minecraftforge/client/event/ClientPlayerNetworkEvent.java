// Stand-in for Forge's ClientPlayerNetworkEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.event;

public class ClientPlayerNetworkEvent extends net.minecraftforge.eventbus.api.Event {

    public static class LoggingIn extends ClientPlayerNetworkEvent {
    }

    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
