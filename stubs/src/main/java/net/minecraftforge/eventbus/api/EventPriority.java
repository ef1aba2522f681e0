// Stand-in for Forge's EventPriority, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    ;
}
