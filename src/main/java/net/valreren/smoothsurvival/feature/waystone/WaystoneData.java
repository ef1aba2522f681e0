/*
 * Keeps the server's table of registered waystones as saved data and converts it to and from NBT.
 * Waystone records are immutable, so put replaces an entry whole and rename stores a renamed copy.
 * Every change that alters the map marks the data dirty so it is written at the next save. load
 * skips entries it cannot rebuild, so those entries vanish from the file at the next save.
 */
package net.valreren.smoothsurvival.feature.waystone;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * The server-side registry of every registered waystone, keyed by its id.
 */
public class WaystoneData extends SavedData {

    /**
     * File name under which the data is stored; under a different name existing worlds would open
     * with an empty registry.
     */
    private static final String NAME = "smoothsurvival_waystones";

    public record Waystone(UUID id, String name, ResourceKey<Level> dimension, BlockPos pos, Direction facing,
                           @Nullable UUID owner) {
        Waystone withName(String renamed) {
            return new Waystone(id, renamed, dimension, pos, facing, owner);
        }
    }

    /**
     * Insertion-ordered, so saving writes waystones in registration order, and replacing an
     * existing key, as rename does, keeps its place.
     */
    private final Map<UUID, Waystone> waystones = new LinkedHashMap<>();

    public static WaystoneData get(MinecraftServer server) {
        // Stored with the overworld so there is exactly one world-wide registry.
        return server.m_129783_().m_8895_().m_164861_(WaystoneData::load, WaystoneData::new, NAME);
    }

    @Nullable
    public Waystone get(UUID id) {
        return waystones.get(id);
    }

    /**
     * Returns the live values view rather than a copy, so it reflects later puts and removes.
     */
    public Collection<Waystone> all() {
        return waystones.values();
    }

    public void put(Waystone waystone) {
        waystones.put(waystone.id(), waystone);
        m_77762_();
    }

    /**
     * Only an actual removal marks the data dirty; an unknown id changes nothing.
     */
    public void remove(UUID id) {
        if (waystones.remove(id) != null) {
            m_77762_();
        }
    }

    /**
     * Unknown ids are ignored; otherwise the renamed copy goes through put, which marks the data
     * dirty.
     */
    public void rename(UUID id, String newName) {
        Waystone existing = waystones.get(id);
        if (existing != null) {
            put(existing.withName(newName));
        }
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (Waystone waystone : waystones.values()) {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("Id", waystone.id());
            entry.m_128359_("Name", waystone.name());
            // The dimension is stored as its resource location string and parsed back into a
            // dimension key in load.
            entry.m_128359_("Dimension", waystone.dimension().m_135782_().toString());
            entry.m_128365_("Pos", NbtUtils.m_129224_(waystone.pos()));
            // Stored by name; load falls back to NORTH when the name is not recognised.
            entry.m_128359_("Facing", waystone.facing().m_122433_());
            if (waystone.owner() != null) {
                entry.m_128362_("Owner", waystone.owner());
            }
            list.add(entry);
        }
        tag.m_128365_("Waystones", list);
        return tag;
    }

    public static WaystoneData load(CompoundTag tag) {
        WaystoneData data = new WaystoneData();
        // 10 = compound tag type
        ListTag list = tag.m_128437_("Waystones", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            ResourceLocation dimensionId = ResourceLocation.m_135820_(entry.m_128461_("Dimension"));
            BlockPos pos = entry.m_128441_("Pos") ? NbtUtils.m_129239_(entry.m_128469_("Pos")) : null;
            // An entry without an id or position, or with a dimension string that does not parse,
            // is skipped rather than failing the whole load.
            if (dimensionId == null || pos == null || !entry.m_128403_("Id")) {
                continue;
            }
            Direction facing = Direction.m_122402_(entry.m_128461_("Facing"));
            data.waystones.put(entry.m_128342_("Id"), new Waystone(
                    entry.m_128342_("Id"),
                    entry.m_128461_("Name"),
                    ResourceKey.m_135785_(Registries.f_256858_, dimensionId),
                    pos,
                    facing != null ? facing : Direction.NORTH,
                    entry.m_128403_("Owner") ? entry.m_128342_("Owner") : null));
        }
        return data;
    }
}
