// Stand-in for Forge's ViewportEvent (plain, not the game's code).
package net.minecraftforge.client.event;

public class ViewportEvent extends net.minecraftforge.eventbus.api.Event {

    public static class ComputeFov extends ViewportEvent {
    }
}
