// Stand-in for Forge's ViewportEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.event;

public class ViewportEvent extends net.minecraftforge.eventbus.api.Event {

    public static class ComputeFov extends ViewportEvent {
    }
}
