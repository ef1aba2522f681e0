/*
 * Stores one dead player's item stacks with the slot each came from, plus experience, owner id,
 * owner name and the game time when filled. fill loads it once at placement, and canOpen decides
 * who may claim it. giveBack then returns items to their original slots and removes the block, or
 * spill throws everything into the world. The full state goes through NBT save and load, while the
 * update tag and data packet carry only the owner name to clients.
 */
package net.valreren.smoothsurvival.feature.grave;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.registry.ModBlockEntities;

/** Holds a single dead player's items and experience until they are claimed. */
public class GraveBlockEntity extends BlockEntity {

    /** One stored stack together with the inventory slot it came from. */
    public record Entry(int slot, ItemStack stack) {}

    /**
     * Never holds empty stacks: both fill and load skip them.
     */
    private final List<Entry> items = new ArrayList<>();
    private int experience;
    @Nullable
    private UUID owner;
    private String ownerName = "";
    /**
     * Game time at fill, which canOpen measures the unlock delay from.
     */
    private long createdAt;

    public GraveBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GRAVE.get(), pos, state);
    }

    /**
     * Each stack is copied so later changes to the caller's stacks cannot alter the grave.
     */
    public void fill(ServerPlayer player, List<Entry> entries, int xp) {
        this.owner = player.m_20148_();
        this.ownerName = player.m_36316_().getName();
        this.items.clear();
        for (Entry entry : entries) {
            if (!entry.stack().m_41619_()) {
                this.items.add(new Entry(entry.slot(), entry.stack().m_41777_()));
            }
        }
        this.experience = xp;
        // Without a level the time is 0, so any unlock delay counts from world time zero.
        this.createdAt = f_58857_ != null ? f_58857_.m_46467_() : 0L;
        m_6596_();
        if (f_58857_ != null) {
            // Flags 3 push a block update to clients, which triggers the data packet below.
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    /**
     * Returns the live list, so changes by callers change the grave's contents.
     */
    public List<Entry> items() {
        return items;
    }

    public int experience() {
        return experience;
    }

    public String ownerName() {
        return ownerName;
    }

    @Nullable
    public UUID owner() {
        return owner;
    }

    public int itemCount() {
        // Counts items, not entries: entries of 64 and 3 give 67.
        int count = 0;
        for (Entry entry : items) {
            count += entry.stack().m_41613_();
        }
        return count;
    }

    /** Whether the given player is allowed to open this grave. */
    public boolean canOpen(ServerPlayer player) {
        // A grave with no owner, such as one never filled or loaded without Owner, is open to
        // everyone.
        if (owner == null || owner.equals(player.m_20148_())) return true;
        // Other players need both permission level 2 and creative mode.
        if (player.m_20310_(2) && player.m_7500_()) return true;

        // 1200 ticks per minute: a setting of 5 opens the grave to anyone 6000 ticks after
        // createdAt; a negative setting never does.
        int unlockMinutes = ServerConfig.get(ServerConfig.GRAVE_UNLOCK_MINUTES);
        return unlockMinutes >= 0
                && f_58857_ != null
                && f_58857_.m_46467_() - createdAt >= unlockMinutes * 1200L;
    }

    /**
     * Moves every stored stack back to where it came from. Stacks whose original slot is now
     * occupied (or out of range) fall back to a normal free slot.
     */
    public void giveBack(ServerPlayer player) {
        Inventory inventory = player.m_150109_();
        List<ItemStack> overflow = new ArrayList<>();
        int total = 0;

        for (Entry entry : items) {
            ItemStack stack = entry.stack().m_41777_();
            total += stack.m_41613_();
            int slot = entry.slot();
            // Entry for slot 3 goes back to slot 3 only when that slot exists and is empty,
            // otherwise to overflow.
            if (slot >= 0 && slot < inventory.m_6643_() && inventory.m_8020_(slot).m_41619_()) {
                inventory.m_6836_(slot, stack);
            } else {
                overflow.add(stack);
            }
        }
        // Overflow is placed only after every original slot is filled, so it cannot take a slot a
        // later entry needs.
        for (ItemStack stack : overflow) {
            // Whatever does not fit is dropped at the player instead of being lost with the grave.
            if (!inventory.m_36054_(stack) && !stack.m_41619_()) {
                player.m_36176_(stack, false);
            }
        }
        if (experience > 0) {
            player.m_6756_(experience);
        }

        // Emptied before the block is removed, so nothing is left to drop or save afterwards.
        items.clear();
        experience = 0;
        m_6596_();

        Level level = player.m_9236_();
        level.m_5594_(null, f_58858_, SoundEvents.f_11675_, SoundSource.PLAYERS, 1f, 1f);
        level.m_5594_(null, f_58858_, SoundEvents.f_12404_, SoundSource.BLOCKS, 1f, 1f);
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123746_,
                    f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.6, f_58858_.m_123343_() + 0.5,
                    12, 0.3, 0.3, 0.3, 0.02);
        }
        level.m_7471_(f_58858_, false);

        // total counts items before placement, so it includes any that were dropped at the player.
        player.m_5661_(Component.m_237110_("message.smoothsurvival.grave.recovered", total), true);
    }

    /** Drops the stored items and experience into the world and empties the grave. */
    public void spill(Level level, BlockPos pos) {
        // Does nothing on the client side, leaving the contents intact.
        if (level.f_46443_) return;
        for (Entry entry : items) {
            Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entry.stack());
        }
        items.clear();
        if (experience > 0 && level instanceof ServerLevel serverLevel) {
            // Orbs spawn at the block's centre.
            ExperienceOrb.m_147082_(serverLevel, Vec3.m_82512_(pos), experience);
        }
        experience = 0;
    }

    // --- Persistence ---

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Format: Items as a list of {Slot, Item}, Experience, Owner only when set, OwnerName and
        // CreatedAt.
        super.m_183515_(tag);
        ListTag list = new ListTag();
        for (Entry entry : items) {
            CompoundTag itemTag = new CompoundTag();
            itemTag.m_128405_("Slot", entry.slot());
            itemTag.m_128365_("Item", entry.stack().m_41739_(new CompoundTag()));
            list.add(itemTag);
        }
        tag.m_128365_("Items", list);
        tag.m_128405_("Experience", experience);
        if (owner != null) tag.m_128362_("Owner", owner);
        tag.m_128359_("OwnerName", ownerName);
        tag.m_128356_("CreatedAt", createdAt);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Cleared first so loading twice does not append duplicate entries.
        items.clear();
        // 10 = compound tag type
        ListTag list = tag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag itemTag = list.m_128728_(i);
            ItemStack stack = ItemStack.m_41712_(itemTag.m_128469_("Item"));
            if (!stack.m_41619_()) {
                items.add(new Entry(itemTag.m_128451_("Slot"), stack));
            }
        }
        experience = tag.m_128451_("Experience");
        // A missing Owner leaves the grave open to everyone.
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        ownerName = tag.m_128461_("OwnerName");
        createdAt = tag.m_128454_("CreatedAt");
    }

    @Override
    public CompoundTag m_5995_() {
        // Only the owner name reaches clients; items, experience and owner id stay on the server.
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("OwnerName", ownerName);
        return tag;
    }

    /** Applies a synced owner name. */
    public void handleUpdateTag(CompoundTag tag) {
        ownerName = tag.m_128461_("OwnerName");
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet carries the tag from the update-tag method above.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        // The client applies the owner name only when the packet carries a tag.
        if (packet.m_131708_() != null) handleUpdateTag(packet.m_131708_());
    }
}
