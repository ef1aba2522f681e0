// Stand-in for Forge's InputEvent (plain, not the game's code).
package net.minecraftforge.client.event;

public class InputEvent extends net.minecraftforge.eventbus.api.Event {

    public static class MouseScrollingEvent extends InputEvent {
    }

    public static class InteractionKeyMappingTriggered extends InputEvent {
    }
}
