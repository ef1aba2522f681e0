// Stand-in for Minecraft's NaturalSpawner (plain, not the game's code).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;

/** A mob spawning by itself (NATURAL) or from a spawner (SPAWNER): PositionCheck, then it joins unless denied. */
public final class NaturalSpawner {
    public static <T extends Mob> T spawn(ServerLevel level, EntityType<T> type, MobSpawnType how, BlockPos pos) {
        T mob = type.m_20615_(level);
        mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        MobSpawnEvent.PositionCheck check = new MobSpawnEvent.PositionCheck(mob, level, how, null);
        MinecraftForge.EVENT_BUS.post(check);
        return check.getResult() != Event.Result.DENY && level.m_7967_(mob) ? mob : null;
    }
}
