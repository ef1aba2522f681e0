// Stand-in for Forge's EntityJoinLevelEvent (plain, not the game's code).
package net.minecraftforge.event.entity;

public class EntityJoinLevelEvent extends EntityEvent {
}
