// Stand-in for Forge's Event, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.eventbus.api;

public class Event {

    public enum Result {
        ;
    }
}
