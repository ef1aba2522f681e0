// Stand-in for Minecraft's ServerLevel (plain, not the game's code).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * A server level: its server, saved data, chunk source (flat generator, banded biomes, fixed
 * structures), scheduled block ticks and random ticks; its tick posts LevelTickEvent START/END.
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final List<Scheduled> scheduled = new ArrayList<>();

    private record Scheduled(BlockPos pos, Block block, long due) {
    }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public ServerLevel m_6018_() {
        return this;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    @Override
    public RecipeManager m_7465_() {
        return server.m_129894_();
    }

    public void m_8615_(long dayTime) {
        world.dayTime = dayTime;
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        long due = m_46467_() + delay;
        for (Scheduled s : scheduled) {
            if (s.pos.equals(pos) && s.block == block) {
                return;
            }
        }
        scheduled.add(new Scheduled(pos.m_7949_(), block, due));
    }

    /** One tick: time, due block ticks, random ticks, then the non-player entities. */
    public void m_8793_(BooleanSupplier hasTime) {
        // hasTime is ignored here, while the game passes it on to its chunk source's tick.
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        world.gameTime++;
        world.dayTime++;
        List<Scheduled> due = new ArrayList<>();
        for (Iterator<Scheduled> it = scheduled.iterator(); it.hasNext(); ) {
            Scheduled s = it.next();
            if (s.due <= m_46467_()) {
                it.remove();
                due.add(s);
            }
        }
        for (Scheduled s : due) {
            BlockState state = m_8055_(s.pos);
            if (state.m_60713_(s.block)) {
                state.m_222963_(this, s.pos, f_46441_);
            }
        }
        for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(world.blocks.entrySet())) {
            // Each stored block that ticks randomly gets a random tick with a chance of 1 in 1365
            // per tick. The game instead picks a set number of random positions in each chunk
            // section.
            if (e.getValue().m_60823_() && f_46441_.m_188503_(1365) == 0 && m_8055_(e.getKey()) == e.getValue()) {
                e.getValue().m_222972_(this, e.getKey(), f_46441_);
            }
        }
        for (Entity e : world.entities) {
            if (!e.m_213877_() && !(e instanceof ServerPlayer)) {
                e.m_8119_();
            }
        }
        world.entities.removeIf(Entity::m_213877_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : world.entities) {
            if (e instanceof ServerPlayer p && !p.m_213877_()) {
                out.add(p);
            }
        }
        return out;
    }

    // a player always joins (the join event is posted, but not a veto)
    public void addPlayer(ServerPlayer player) {
        if (!world.entities.contains(player)) {
            MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(player, this));
            world.entities.add(player);
        }
    }

    public void removePlayer(ServerPlayer player) {
        world.entities.remove(player);
    }

    // sleeping players are only counted by the players themselves here
    public void m_8878_() {
    }

    /**
     * Sends no particles and returns count, while the game returns the number of players the
     * particles were sent to.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return count;
    }
}
