// Stand-in for Forge's MobSpawnEvent (plain, not the game's code).
package net.minecraftforge.event.entity.living;

public class MobSpawnEvent extends LivingEvent {

    public static class PositionCheck extends MobSpawnEvent {
    }
}
