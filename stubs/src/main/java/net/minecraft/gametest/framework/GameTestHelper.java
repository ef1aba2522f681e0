// Stand-in for Minecraft's GameTestHelper (plain, not the game's code).
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * One game test over a 9x9 area (relative y 0-1 stone, air above) whose corner is the origin.
 * The runner calls the test method, then {@link #tick()} once per server tick until {@link #isDone()}.
 */
public class GameTestHelper {
    public static final int SIZE = 9;

    private record Delayed(long at, Runnable task) {}

    private final ServerLevel level;
    private final BlockPos origin;
    private final List<Delayed> delayed = new ArrayList<>();
    private final List<Runnable> conditions = new ArrayList<>();
    private long tick;
    private boolean succeeded;
    private Throwable error;

    public GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    // ---- for the runner ----

    /** Runs the due delayed tasks and the succeed-when conditions; records success or the first failure. */
    public void tick() {
        tick++;
        try {
            for (Delayed d : new ArrayList<>(delayed)) {
                if (d.at() <= tick && !isDone()) {
                    delayed.remove(d);
                    d.task().run();
                }
            }
            for (Runnable condition : new ArrayList<>(conditions)) {
                if (isDone()) {
                    break;
                }
                try {
                    condition.run();
                    m_177412_();
                } catch (GameTestAssertException notYet) {
                    // checked again next tick, until the timeout
                }
            }
        } catch (Throwable t) {
            fail(t);
        }
    }

    public void fail(Throwable t) {
        if (!isDone()) {
            error = t;
        }
    }

    public boolean isDone() {
        return succeeded || error != null;
    }

    public boolean succeeded() {
        return succeeded && error == null;
    }

    public Throwable error() {
        return error;
    }

    // ---- what tests call ----

    public ServerLevel m_177100_() { // getLevel
        return level;
    }

    public BlockPos m_177449_(BlockPos relative) { // absolutePos
        // A plain offset from origin; the game's absolutePos also turns the position by the test's
        // rotation around its structure block, as its absoluteVec does for vectors.
        return origin.m_7918_(relative.m_123341_(), relative.m_123342_(), relative.m_123343_());
    }

    public Vec3 m_177227_(Vec3 relative) { // absoluteVec
        return new Vec3(origin.m_123341_() + relative.f_82479_, origin.m_123342_() + relative.f_82480_,
                origin.m_123343_() + relative.f_82481_);
    }

    public void m_177245_(BlockPos pos, Block block) { // setBlock
        m_177252_(pos, block.m_49966_());
    }

    public void m_177252_(BlockPos pos, BlockState state) { // setBlock
        level.m_7731_(m_177449_(pos), state, 3);
    }

    public BlockState m_177232_(BlockPos pos) { // getBlockState
        return level.m_8055_(m_177449_(pos));
    }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> T m_177347_(BlockPos pos) { // getBlockEntity
        return (T) level.m_7702_(m_177449_(pos));
    }

    public void m_177434_(BlockPos pos) { // destroyBlock
        level.m_46953_(m_177449_(pos), false, null);
    }

    public <E extends Entity> E m_177176_(EntityType<E> type, BlockPos pos) { // spawn
        E entity = type.m_20615_(level);
        BlockPos abs = m_177449_(pos);
        entity.m_7678_(abs.m_123341_() + 0.5, abs.m_123342_(), abs.m_123343_() + 0.5, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    public ItemEntity m_177189_(Item item, float x, float y, float z) { // spawnItem
        Vec3 abs = m_177227_(new Vec3(x, y, z));
        ItemEntity entity = new ItemEntity(level, abs.f_82479_, abs.f_82480_, abs.f_82481_, new ItemStack(item, 1));
        level.m_7967_(entity);
        return entity;
    }

    /** Entities of the type within radius of the block's centre. */
    @SuppressWarnings("unchecked")
    public <E extends Entity> List<E> m_238399_(EntityType<E> type, BlockPos pos, double radius) { // findEntities
        Vec3 centre = Vec3.m_82512_(m_177449_(pos));
        List<E> found = new ArrayList<>();
        for (Entity entity : level.m_45976_(Entity.class, new AABB(m_177449_(pos)).m_82400_(radius))) {
            if (entity.m_6095_() == type && entity.m_20238_(centre) <= radius * radius) {
                found.add((E) entity);
            }
        }
        return found;
    }

    public void m_177412_() { // succeed
        succeeded = true;
    }

    public void m_177361_(Runnable condition) { // succeedWhen
        conditions.add(condition);
    }

    public void m_177306_(long ticks, Runnable task) { // runAfterDelay
        delayed.add(new Delayed(tick + ticks, task));
    }

    public void m_177284_(String message) { // fail
        throw new GameTestAssertException(message);
    }

    public void m_246336_(boolean condition, String message) { // assertTrue
        if (!condition) {
            throw new GameTestAssertException(message);
        }
    }

    public void m_277053_(boolean condition, String message) { // assertFalse
        m_246336_(!condition, message);
    }

    public void m_177208_(Block block, BlockPos pos) { // assertBlockPresent
        BlockState state = m_177232_(pos);
        m_246336_(state.m_60713_(block), "Expected " + block + " at " + pos + ", got " + state);
    }

    public void m_177341_(Block block, BlockPos pos) { // assertBlockNotPresent
        m_277053_(m_177232_(pos).m_60713_(block), "Did not expect " + block + " at " + pos);
    }

    public <T extends Comparable<T>> void m_177255_(BlockPos pos, Property<T> property, T value) { // assertBlockProperty
        T actual = m_177232_(pos).m_61143_(property);
        m_246336_(value.equals(actual), "Expected " + property + "=" + value + " at " + pos + ", got " + actual);
    }
}
