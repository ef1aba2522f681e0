// Stand-in for Forge's ClientPlayerNetworkEvent (plain, not the game's code).
package net.minecraftforge.client.event;

public class ClientPlayerNetworkEvent extends net.minecraftforge.eventbus.api.Event {

    public static class LoggingIn extends ClientPlayerNetworkEvent {
    }

    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
