// Stand-in for Forge's EntityMobGriefingEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity;

public class EntityMobGriefingEvent extends EntityEvent {
}
