// Stand-in for Forge's EntityJoinLevelEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity;

public class EntityJoinLevelEvent extends EntityEvent {
}
