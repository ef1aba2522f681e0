// Stand-in for Forge's EntityEvent (plain, not the game's code).
package net.minecraftforge.event.entity;

public class EntityEvent extends net.minecraftforge.eventbus.api.Event {
}
