package net.valreren.smoothsurvival.feature.rest;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;
import net.valreren.smoothsurvival.registry.ModEntities;

/**
 * The invisible mount a player rides while sitting on a slab or stair. It lives only while someone
 * sits on it and the block it stands in is still a seat.
 */
public class SeatEntity extends Entity {

    public SeatEntity(EntityType<? extends SeatEntity> type, Level level) {
        super(type, level);
    }

    /** Puts a seat on the slab or stair at pos and sits the player on it; nothing happens on other blocks. */
    public static void sit(ServerLevel level, BlockPos pos, BlockState state, Player player) {
        if (!Resting.isSeat(state)) return;
        SeatEntity seat = new SeatEntity(ModEntities.SEAT.get(), level);
        // Half a block up is the top of a bottom slab and the step of a bottom stair. The seat
        // stays inside the seat block, so tick can read that block from its own position.
        seat.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
        level.m_7967_(seat);
        player.m_7998_(seat, true);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The server decides; removing the seat also sets its rider down.
        if (!m_9236_().f_46443_ && (!m_20160_() || !Resting.isSeat(m_9236_().m_8055_(m_20183_())))) {
            m_146870_();
        }
    }

    /** No synced data: the seat has no state of its own. */
    @Override
    protected void m_8097_() {
    }

    /** Nothing to save; a seat reloaded without its rider removes itself on its first tick. */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
