// Stand-in for Minecraft's BlockState (plain, not the game's code).
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** One block with one combination of property values; the Block decides the behaviour. */
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    /** The name of the value of the property called name, or null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String valueName(String name) {
        for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
            if (e.getKey().toString().equals(name)) return ((Property) e.getKey()).m_6940_(e.getValue());
        }
        return null;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block b) {
        return block == b;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return block.hasTag(tag);
    }

    // getTags
    public Stream<TagKey<Block>> m_204343_() {
        return block.tags();
    }

    public boolean m_61138_(Property<?> p) {
        return values.containsKey(p);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) {
            throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        }
        return (T) v;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) {
        if (!values.containsKey(p)) {
            throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        }
        if (values.get(p).equals(v)) {
            return this;
        }
        // No check that v is an allowed value of p; the game throws for a value outside them.
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(p, v);
        return block.m_49965_().with(copy);
    }

    // cycle
    public <T extends Comparable<T>> BlockState m_61122_(Property<T> p) {
        java.util.List<T> all = java.util.List.copyOf(p.m_6908_());
        return m_61124_(p, all.get((all.indexOf(m_61143_(p)) + 1) % all.size()));
    }

    public boolean m_60795_() {
        return block.properties().air;
    }

    public float m_60800_(BlockGetter level, BlockPos pos) {
        return block.properties().destroyTime;
    }

    public boolean m_60834_() {
        return block.properties().requiresTool;
    }

    public int m_60791_() {
        return block.properties().light.applyAsInt(this);
    }

    public boolean m_155947_() {
        return block instanceof net.minecraft.world.level.block.EntityBlock;
    }

    public FluidState m_60819_() {
        return block.m_5888_(this);
    }

    // canBeReplaced()
    public boolean m_247087_() {
        return block.properties().replaceable;
    }

    public boolean m_60629_(BlockPlaceContext ctx) {
        // The context is ignored; the game's default also refuses when the held item is this
        // block's own item.
        return m_247087_();
    }

    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) {
        return block.properties().sound;
    }

    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return block.m_5940_(this, level, pos, ctx);
    }

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
        return m_60651_(level, pos, CollisionContext.m_82749_());
    }

    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return block.m_5939_(this, level, pos, ctx);
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return m_60742_(level, pos, CollisionContext.m_82749_());
    }

    // isFaceSturdy: the collision shape covers the whole face
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        VoxelShape s = m_60812_(level, pos);
        if (s.m_83281_()) {
            return false;
        }
        // Only the bounding box is tested, so a shape with gaps whose box spans the face still
        // counts; the game checks the support shape's face itself.
        var b = s.m_83215_();
        boolean xs = b.f_82288_ <= 0 && b.f_82291_ >= 1, ys = b.f_82289_ <= 0 && b.f_82292_ >= 1, zs = b.f_82290_ <= 0 && b.f_82293_ >= 1;
        return switch (face) {
            case UP -> b.f_82292_ >= 1 && xs && zs;
            case DOWN -> b.f_82289_ <= 0 && xs && zs;
            case EAST -> b.f_82291_ >= 1 && ys && zs;
            case WEST -> b.f_82288_ <= 0 && ys && zs;
            case SOUTH -> b.f_82293_ >= 1 && xs && ys;
            case NORTH -> b.f_82290_ <= 0 && xs && ys;
        };
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return block.m_7898_(this, level, pos);
    }

    public BlockState m_60728_(Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return block.m_7417_(this, dir, neighbor, level, pos, neighborPos);
    }

    public void m_60690_(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moved) {
        block.m_6861_(this, level, pos, from, fromPos, moved);
    }

    public void m_60696_(Level level, BlockPos pos, BlockState old, boolean moved) {
        block.m_6807_(this, level, pos, old, moved);
    }

    public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean moved) {
        block.m_6810_(this, level, pos, newState, moved);
    }

    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) {
        block.m_213897_(this, level, pos, random);
    }

    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) {
        block.m_213898_(this, level, pos, random);
    }

    public boolean m_60823_() {
        return block.m_6724_(this);
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
