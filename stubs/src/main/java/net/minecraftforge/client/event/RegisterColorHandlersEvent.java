// Stand-in for Forge's RegisterColorHandlersEvent (plain, not the game's code).
package net.minecraftforge.client.event;

public class RegisterColorHandlersEvent extends net.minecraftforge.eventbus.api.Event {

    public static class Block extends RegisterColorHandlersEvent {
    }
}
