/*
 * Saved per-level set of mega torch positions, used to deny natural monster spawns inside a
 * configured cube around any torch. get fetches or creates the data from the level's m_8895_
 * storage under NAME, passing load and the constructor. add and remove change the set and call
 * m_77762_ only when it actually changes. m_7176_ and load write and read the set as one packed
 * long array, and onSpawnCheck calls protects on each natural monster spawn check.
 */
package net.valreren.smoothsurvival.feature.torch;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.LongArrayTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ServerConfig;

/** Mega torch positions of a level; natural monster spawns near them are denied. */
public class MegaTorchData extends SavedData {
    private static final String NAME = "smoothsurvival_mega_torches";
    /**
     * add stores positions through m_7949_, and the set drops duplicates, so adding the same
     * position twice leaves it unchanged.
     */
    private final Set<BlockPos> torches = new HashSet<>();

    public static MegaTorchData get(ServerLevel level) {
        return level.m_8895_().m_164861_(MegaTorchData::load, MegaTorchData::new, NAME);
    }

    public void add(BlockPos pos) {
        if (torches.add(pos.m_7949_())) m_77762_();
    }

    public void remove(BlockPos pos) {
        if (torches.remove(pos)) m_77762_();
    }

    /**
     * Linear scan over all torches, testing each axis against the block center; with a torch at
     * 10,64,10 and radius 8, any x from 2.5 to 18.5 passes.
     */
    public boolean protects(double x, double y, double z, int radius) {
        for (BlockPos p : torches) {
            if (Math.abs(p.m_123341_() + 0.5 - x) <= radius
                    && Math.abs(p.m_123342_() + 0.5 - y) <= radius
                    && Math.abs(p.m_123343_() + 0.5 - z) <= radius) return true;
        }
        return false;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Each position becomes one long through m_121878_, and load unpacks it with m_122022_, so
        // the two must stay paired.
        tag.m_128365_("Torches", new LongArrayTag(torches.stream().mapToLong(BlockPos::m_121878_).toArray()));
        return tag;
    }

    public static MegaTorchData load(CompoundTag tag) {
        MegaTorchData d = new MegaTorchData();
        for (long packed : tag.m_128467_("Torches")) d.torches.add(BlockPos.m_122022_(packed));
        return d;
    }

    @SubscribeEvent
    public static void onSpawnCheck(MobSpawnEvent.PositionCheck e) {
        // Only NATURAL spawns of MONSTER-category entities are checked; all others keep their
        // result.
        if (e.getSpawnType() != MobSpawnType.NATURAL
                || e.getEntity().m_6095_().m_20674_() != MobCategory.MONSTER) return;
        ServerLevel level = e.getLevel().m_6018_();
        MegaTorchData d = get(level);
        // An empty set skips the scan, and the radius is read from the config on every check.
        if (!d.torches.isEmpty() && d.protects(e.getX(), e.getY(), e.getZ(),
                ServerConfig.get(ServerConfig.MEGA_TORCH_RADIUS))) {
            e.setResult(Event.Result.DENY);
        }
    }
}
