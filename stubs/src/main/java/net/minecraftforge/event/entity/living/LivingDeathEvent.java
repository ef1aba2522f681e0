// Stand-in for Forge's LivingDeathEvent (plain, not the game's code).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

/** Posted when a living entity dies; cancelling keeps it alive. */
@Cancelable
public class LivingDeathEvent extends LivingEvent {
    /** {@code source}: the damage source (there is no DamageSource in the stand-in; may be null). */
    public LivingDeathEvent(LivingEntity entity, Object source) {
        super(entity);
    }
}
