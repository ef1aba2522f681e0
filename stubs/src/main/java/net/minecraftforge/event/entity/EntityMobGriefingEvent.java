// Stand-in for Forge's EntityMobGriefingEvent (plain, not the game's code).
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;

/** Result DENY forbids, ALLOW permits, DEFAULT follows the mobGriefing game rule. */
public class EntityMobGriefingEvent extends EntityEvent {
    public EntityMobGriefingEvent(Entity entity) {
        super(entity);
    }
}
