// Stand-in for Forge's MobSpawnEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity.living;

public class MobSpawnEvent extends LivingEvent {

    public static class PositionCheck extends MobSpawnEvent {
    }
}
