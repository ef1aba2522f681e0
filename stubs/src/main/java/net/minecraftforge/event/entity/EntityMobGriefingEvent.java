// Stand-in for Forge's EntityMobGriefingEvent (plain, not the game's code).
package net.minecraftforge.event.entity;

public class EntityMobGriefingEvent extends EntityEvent {
}
