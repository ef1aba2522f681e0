// Stand-in for Forge's EntityEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity;

public class EntityEvent extends net.minecraftforge.eventbus.api.Event {
}
