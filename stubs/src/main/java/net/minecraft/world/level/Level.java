// Stand-in for Minecraft's Level (plain, not the game's code).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;

/**
 * A flat world: stone at y <= 0, air above, unless a block was set. Block states, block entities,
 * light sources and entities live in maps/lists that a client level may share with the server's.
 */
public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    private static final RegistryAccess REGISTRIES = new RegistryAccess() {
        @SuppressWarnings("unchecked")
        @Override
        public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
            Object k = key;
            // Only the biome and structure registries are known here; any other key gives an empty
            // Optional, whereas the game's registry access holds every registry.
            Registry<?> r = k == Registries.f_256952_ ? BiomeSource.BIOMES : k == Registries.f_256944_ ? Structure.STRUCTURES : null;
            return Optional.ofNullable((Registry<E>) r);
        }
    };

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final Level source;
    protected final World world;
    private final WorldBorder border = new WorldBorder();
    private int depth;

    /** What a server level and the client levels viewing it share. */
    protected static class World {
        public final Map<BlockPos, BlockState> blocks = new HashMap<>();
        public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
        public final Map<BlockPos, Integer> lights = new HashMap<>();
        public final List<Entity> entities = new CopyOnWriteArrayList<>();
        public long gameTime, dayTime;
        public final GameRules gameRules = new GameRules();
    }

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        this.source = this;
        this.world = new World();
    }

    /** A view (e.g. the client's) onto another level's world. */
    protected Level(Level shared, boolean clientSide) {
        this.dimension = shared.dimension;
        this.f_46443_ = clientSide;
        this.source = shared;
        this.world = shared.world;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public DimensionType m_6042_() {
        // Every dimension reports the overworld type here, unlike the game.
        return DimensionType.OVERWORLD;
    }

    public RegistryAccess m_9598_() {
        return REGISTRIES;
    }

    // getRecipeManager: a view asks the level it views
    public RecipeManager m_7465_() {
        return source == this ? null : source.m_7465_();
    }

    public WorldBorder m_6857_() {
        return border;
    }

    public GameRules m_46469_() { // getGameRules
        return world.gameRules;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    public boolean m_46749_(BlockPos pos) {
        // Every position counts as loaded here; the game checks whether its chunk is loaded.
        return true;
    }

    // ---- blocks ----

    private static boolean floor(BlockPos pos) {
        return pos.m_123342_() <= 0 && pos.m_123342_() >= -64;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = world.blocks.get(pos);
        return state != null ? state : (floor(pos) ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return world.blockEntities.get(pos);
    }

    public Map<BlockPos, BlockEntity> blockEntities() {
        return world.blockEntities;
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = world.blockEntities.remove(pos);
        if (be != null) {
            be.m_7651_();
        }
    }

    // setBlockEntity
    public void m_151523_(BlockEntity be) {
        be.m_142339_(this);
        world.blockEntities.put(be.m_58899_(), be);
    }

    /**
     * setBlock. The old block's onRemove and the new one's onPlace run, block entities follow the block,
     * the six neighbours get updateShape (unless flag 16); flag 1 posts NeighborNotifyEvent and, unless
     * it is cancelled, tells the neighbours (neighborChanged).
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_151570_(pos) || depth > 512) {
            return false;
        }
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state.m_60795_() && !floor(pos)) {
            world.blocks.remove(pos);
        } else {
            world.blocks.put(pos, state);
        }
        int light = state.m_60791_();
        if (light > 0) {
            world.lights.put(pos, light);
        } else {
            world.lights.remove(pos);
        }
        depth++;
        try {
            if (!f_46443_) {
                old.m_60753_(this, pos, state, (flags & 64) != 0);
            }
            BlockEntity be = world.blockEntities.get(pos);
            if (be != null && (!state.m_60713_(old.m_60734_()) || !state.m_155947_())) {
                m_46747_(pos);
                be = null;
            }
            if (!f_46443_) {
                state.m_60696_(this, pos, old, (flags & 64) != 0);
            }
            if (state.m_60734_() instanceof EntityBlock eb && m_8055_(pos) == state) {
                if (be == null) {
                    be = eb.m_142194_(pos, state);
                    if (be != null) {
                        m_151523_(be);
                    }
                } else {
                    be.m_155250_(state);
                }
            }
            if ((flags & 16) == 0) {
                for (Direction d : Direction.values()) {
                    BlockPos n = pos.m_121945_(d);
                    BlockState ns = m_8055_(n);
                    BlockState updated = ns.m_60728_(d.m_122424_(), state, this, n, pos);
                    if (updated != ns) {
                        if (updated.m_60795_() && !ns.m_60795_()) {
                            m_46953_(n, (flags & 32) == 0, null);
                        } else {
                            m_7731_(n, updated, flags & ~33);
                        }
                    }
                }
            }
            if ((flags & 1) != 0 && !MinecraftForge.EVENT_BUS.post(new BlockEvent.NeighborNotifyEvent(this, pos, state))) {
                for (Direction d : Direction.values()) {
                    BlockPos n = pos.m_121945_(d);
                    m_8055_(n).m_60690_(this, n, state.m_60734_(), pos, false);
                }
            }
        } finally {
            depth--;
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    // removeBlock: leaves the fluid the block held
    public boolean m_7471_(BlockPos pos, boolean moving) {
        FluidState fluid = m_6425_(pos);
        BlockState rest = fluid.m_192917_(net.minecraft.world.level.material.Fluids.f_76193_) ? Blocks.f_49990_.m_49966_()
                : fluid.m_76178_() ? Blocks.f_50016_.m_49966_() : Blocks.f_49991_.m_49966_();
        return m_7731_(pos, rest, 3 | (moving ? 64 : 0));
    }

    @Override
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_46953_(pos, drop, null);
    }

    // destroyBlock: drops the block's items (through addFreshEntity) and clears it
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        if (drop) {
            Block.m_49881_(state, this, pos, m_7702_(pos), breaker, net.minecraft.world.item.ItemStack.f_41583_);
        }
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
    }

    // getHeight: one above the highest solid block of the column
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored and any non-air block counts, whereas the game's types
        // differ, for example over leaves and fluids.
        int top = m_8055_(new BlockPos(x, 0, z)).m_60795_() ? m_141937_() - 1 : 0;
        for (Map.Entry<BlockPos, BlockState> e : world.blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == x && p.m_123343_() == z && p.m_123342_() > top && !e.getValue().m_60795_()) {
                top = p.m_123342_();
            }
        }
        return top + 1;
    }

    // getSharedSpawnPos
    public BlockPos m_220360_() {
        return new BlockPos(0, m_6924_(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0);
    }

    /** Block light: the strongest source minus the blocks walked to reach it; sky light: 15 above the column's top. */
    public int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) {
            // Sky light does not spread sideways under an overhang as in the game; it is only 15
            // or 0.
            return pos.m_123342_() >= m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_()) ? 15 : 0;
        }
        int best = 0;
        // Unlike the game's light engine, light passes through solid blocks here.
        for (Map.Entry<BlockPos, Integer> e : world.lights.entrySet()) {
            best = Math.max(best, e.getValue() - e.getKey().m_123333_(pos));
        }
        return best;
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        return BiomeSource.BANDS.m_203407_(pos.m_123341_() >> 2, pos.m_123342_() >> 2, pos.m_123343_() >> 2, null);
    }

    public LevelChunk m_6325_(int chunkX, int chunkZ) {
        // Builds a new chunk object on each call, whereas the game returns its loaded chunk.
        return new LevelChunk(this, chunkX, chunkZ);
    }

    /** Walks the cells along the ray and returns the first block (or fluid) shape it enters. */
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 a = ctx.from, b = ctx.to;
        double[] o = {a.f_82479_, a.f_82480_, a.f_82481_}, d = {b.f_82479_ - o[0], b.f_82480_ - o[1], b.f_82481_ - o[2]};
        int[] cell = new int[3], step = new int[3];
        double[] next = new double[3], delta = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(o[i]);
            step[i] = d[i] > 0 ? 1 : -1;
            delta[i] = d[i] == 0 ? Double.MAX_VALUE : Math.abs(1 / d[i]);
            next[i] = d[i] == 0 ? Double.MAX_VALUE : (d[i] > 0 ? cell[i] + 1 - o[i] : o[i] - cell[i]) * delta[i];
        }
        for (int n = 0; n < 4096; n++) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            BlockState state = m_8055_(pos);
            VoxelShape shape = ctx.block == ClipContext.Block.COLLIDER ? state.m_60812_(this, pos) : state.m_60808_(this, pos);
            BlockHitResult hit = shape.m_83220_(a, b, pos);
            FluidState fluid = state.m_60819_();
            if (hit == null && !fluid.m_76178_() && (ctx.fluid == ClipContext.Fluid.ANY || ctx.fluid == ClipContext.Fluid.SOURCE_ONLY && fluid.m_76170_())) {
                // A fluid is hit as a full cube here, whereas the game uses the fluid's own shape.
                hit = Shapes.m_83144_().m_83220_(a, b, pos);
            }
            if (hit != null) {
                return hit;
            }
            int i = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            if (next[i] > 1) {
                break;
            }
            cell[i] += step[i];
            next[i] += delta[i];
        }
        return BlockHitResult.m_82426_(b, Direction.m_122366_(-d[0], -d[1], -d[2]), BlockPos.m_274446_(b));
    }

    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // Any interaction but NONE breaks blocks here, whereas the game makes MOB depend on the
        // mobGriefing rule.
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction != ExplosionInteraction.NONE);
        // No ExplosionEvent.Start is posted, unlike Forge, so an explosion cannot be cancelled
        // before it runs; only Detonate can change the blocks.
        explosion.m_46061_();
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this, explosion, explosion.m_46081_()));
        explosion.m_46075_(true);
        return explosion;
    }

    // ---- time ----

    public long m_46467_() {
        return world.gameTime;
    }

    public long m_46468_() {
        return world.dayTime;
    }

    public boolean m_46461_() {
        // Weather is ignored here; in the game isDay follows sky darkness, which rain and thunder
        // raise.
        long t = world.dayTime % 24000;
        return t < 13000 || t >= 23000;
    }

    // ---- entities ----

    public List<Entity> entities() {
        return world.entities;
    }

    // addFreshEntity: posts EntityJoinLevelEvent; a cancelled join keeps the entity out
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        // An entity whose UUID is already present is added again here, whereas the game refuses
        // it.
        entity.f_19853_ = this;
        world.entities.add(entity);
        return true;
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : world.entities) {
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(e)) {
                out.add(e);
            }
        }
        return out;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : m_6249_(null, box, type::isInstance)) {
            if (filter.test(type.cast(e))) {
                out.add(type.cast(e));
            }
        }
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : world.entities) {
            if (e instanceof Player p && !p.m_213877_()) {
                out.add(p);
            }
        }
        return out;
    }

    // ---- sounds, particles, events: nothing is played or drawn ----

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void m_46796_(int event, BlockPos pos, int data) {
    }

    public void m_5898_(Player except, int event, BlockPos pos, int data) {
    }

    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context ctx) {
    }

    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
    }

    // sendBlockUpdated: clients share the world, nothing to send
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
