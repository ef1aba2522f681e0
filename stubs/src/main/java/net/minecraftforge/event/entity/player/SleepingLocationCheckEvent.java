// Stand-in for Forge's SleepingLocationCheckEvent (plain, not the game's code).
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;

/** Posted each tick while an entity sleeps; ALLOW keeps it asleep without a bed, DENY wakes it. */
public class SleepingLocationCheckEvent extends net.minecraftforge.event.entity.living.LivingEvent {
    public SleepingLocationCheckEvent(LivingEntity sleeper, BlockPos sleepingLocation) {
        super(sleeper);
    }
}
