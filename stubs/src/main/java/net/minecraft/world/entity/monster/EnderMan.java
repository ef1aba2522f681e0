// Stand-in for Minecraft's EnderMan (plain, not the game's code).
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.eventbus.api.Event;

public class EnderMan extends Monster {
    private BlockState carried;

    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }

    /** Picks up the block at pos unless mob griefing is denied for it; true when taken. */
    public boolean takeBlock(BlockPos pos) {
        EntityMobGriefingEvent event = new EntityMobGriefingEvent(this);
        MinecraftForge.EVENT_BUS.post(event);
        BlockState state = m_9236_().m_8055_(pos);
        if (carried != null || event.getResult() == Event.Result.DENY || state.m_60795_()) {
            return false;
        }
        carried = state;
        m_9236_().m_46597_(pos, Blocks.f_50016_.m_49966_());
        return true;
    }
}
