// Stand-in for Forge's InputEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.event;

public class InputEvent extends net.minecraftforge.eventbus.api.Event {

    public static class MouseScrollingEvent extends InputEvent {
    }

    public static class InteractionKeyMappingTriggered extends InputEvent {
    }
}
