// Stand-in for Forge's MobSpawnEvent (plain, not the game's code).
package net.minecraftforge.event.entity.living;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;

public class MobSpawnEvent extends LivingEvent {
    private final ServerLevel level;
    private final double x, y, z;

    public MobSpawnEvent(Mob mob, ServerLevel level, double x, double y, double z) {
        super(mob);
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Mob getEntity() {
        return (Mob) super.getEntity();
    }

    public ServerLevel getLevel() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** Posted before a mob spawns at its position; result DENY stops the spawn, ALLOW skips the usual checks. */
    public static class PositionCheck extends MobSpawnEvent {
        private final MobSpawnType spawnType;

        /** {@code spawner}: the spawner's logic for spawner spawns, null otherwise. */
        public PositionCheck(Mob mob, ServerLevel level, MobSpawnType spawnType, Object spawner) {
            super(mob, level, mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
            this.spawnType = spawnType;
        }

        public MobSpawnType getSpawnType() {
            return spawnType;
        }
    }
}
