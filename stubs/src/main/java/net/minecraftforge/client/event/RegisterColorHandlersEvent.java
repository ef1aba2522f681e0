// Stand-in for Forge's RegisterColorHandlersEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.event;

public class RegisterColorHandlersEvent extends net.minecraftforge.eventbus.api.Event {

    public static class Block extends RegisterColorHandlersEvent {
    }
}
