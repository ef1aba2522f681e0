/*
 * Holds a placed waystone's registry id, display name and owner, and keeps them in step with the
 * server-wide WaystoneData registry. ensureRegistered and rename write both the block's own fields
 * and the registry entry. They then mark the block changed and send a block update, so the saved
 * chunk and nearby clients pick up the new name. Only the name reaches clients, because the update
 * tag and data packet carry Name alone; id and owner stay in the server-side save.
 */
package net.valreren.smoothsurvival.feature.waystone;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.valreren.smoothsurvival.registry.ModBlockEntities;

public class WaystoneBlockEntity extends BlockEntity {

    /**
     * Null until ensureRegistered first runs; once set it is this waystone's key in WaystoneData,
     * and neither ensureRegistered nor rename replaces it.
     */
    @Nullable private UUID id;
    private String name = "";
    @Nullable private UUID owner;

    public WaystoneBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.WAYSTONE.get(), pos, state);
    }

    @Nullable
    public UUID id() {
        return id;
    }

    public String name() {
        return name;
    }

    @Nullable
    public UUID owner() {
        return owner;
    }

    /**
     * Adds this waystone to the server-wide registry under a stable id, unless it is already registered.
     * A missing id, name or owner is filled in first.
     */
    public void ensureRegistered(ServerLevel level, @Nullable String preferredName, @Nullable UUID owner) {
        WaystoneData data = WaystoneData.get(level.m_7654_());
        // An id that still has a registry entry means there is nothing to do, so preferredName and
        // owner are ignored; an id whose entry was dropped is registered again under the same id.
        if (id != null && data.get(id) != null) {
            return;
        }
        if (id == null) {
            id = UUID.randomUUID();
        }
        if (name.isEmpty()) {
            name = preferredName == null || preferredName.isBlank()
                    ? WaystoneNames.random(level.f_46441_)
                    : Waystones.cleanName(preferredName);
        }
        if (this.owner == null) {
            this.owner = owner;
        }
        // The registry record takes a copy of the current position and facing, so the entry must
        // be written again if either changes.
        data.put(new WaystoneData.Waystone(id, name, level.m_46472_(), f_58858_,
                m_58900_().m_61143_(WaystoneBlock.FACING), this.owner));
        m_6596_();
        // Sending the block update makes the server resend this block entity's update packet,
        // which is how clients learn the new name.
        level.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    /**
     * newName is stored exactly as given, so callers must clean it first, as Waystones.rename does
     * with cleanName. Without an id only the block's own name changes and the registry is
     * untouched.
     */
    public void rename(ServerLevel level, String newName) {
        name = newName;
        if (id != null) {
            WaystoneData.get(level.m_7654_()).rename(id, newName);
        }
        m_6596_();
        level.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (id != null) {
            tag.m_128362_("Id", id);
        }
        tag.m_128359_("Name", name);
        if (owner != null) {
            tag.m_128362_("Owner", owner);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        id = tag.m_128403_("Id") ? tag.m_128342_("Id") : null;
        // A tag without Name gives an empty name, which the next ensureRegistered call replaces.
        name = tag.m_128461_("Name");
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", name);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // Only the name is overwritten; the client's id and owner stay as they were.
        name = tag.m_128461_("Name");
    }

    /**
     * The unit box at the block is stretched two blocks up and then grown by one on every side.
     * The result is 3 wide, 5 tall and 3 deep, starting one block below the waystone.
     */
    @Override
    public AABB getRenderBoundingBox() {
        // Rendering reaches above the block itself, so the box is stretched upwards and widened.
        return new AABB(f_58858_).m_82363_(0.0, 2.0, 0.0).m_82400_(1.0);
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        // A packet without a tag leaves the client's name unchanged.
        if (packet.m_131708_() != null) {
            handleUpdateTag(packet.m_131708_());
        }
    }
}
