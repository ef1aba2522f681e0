// Stand-in for Minecraft's BlockBehaviour (plain, not the game's code).
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The overridable behaviour of a block; every hook takes the state it acts on. */
public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) {
        f_60439_ = properties;
    }

    public Properties properties() {
        return f_60439_;
    }

    public abstract Item m_5456_();

    // getShape
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // The game's default is always a full cube; there, air blocks override it to return empty.
        return f_60439_.air ? Shapes.m_83040_() : Shapes.m_83144_();
    }

    // getCollisionShape
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return f_60439_.hasCollision ? m_5940_(state, level, pos, ctx) : Shapes.m_83040_();
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    // updateShape: answer to a neighbour's change
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    // canSurvive
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    // onRemove: drops the block entity when the block goes
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) {
            level.m_46747_(pos);
        }
    }

    // onPlace
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
    }

    // neighborChanged
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moved) {
    }

    // use
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    // tick (scheduled)
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public boolean m_6724_(BlockState state) {
        return f_60439_.randomTicks;
    }

    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76191_.m_76145_();
    }

    public static class Properties {
        public float destroyTime, explosionResistance;
        public boolean requiresTool, randomTicks, replaceable, air, noLoot, hasCollision = true, canOcclude = true;
        public ToIntFunction<BlockState> light = s -> 0;
        public SoundType sound = SoundType.f_56742_;
        // stand-in harvest data: tool kind ("pickaxe", "axe", "shovel", "hoe") and tier 0..3 (wood, stone, iron, diamond)
        public String tool;
        public int tier;

        public static Properties m_284310_() {
            return new Properties();
        }

        // copy(block)
        public static Properties m_60926_(BlockBehaviour block) {
            Properties o = block.f_60439_, p = new Properties();
            p.destroyTime = o.destroyTime;
            p.explosionResistance = o.explosionResistance;
            p.requiresTool = o.requiresTool;
            p.randomTicks = o.randomTicks;
            p.replaceable = o.replaceable;
            p.air = o.air;
            p.noLoot = o.noLoot;
            p.hasCollision = o.hasCollision;
            p.canOcclude = o.canOcclude;
            p.light = o.light;
            p.sound = o.sound;
            p.tool = o.tool;
            p.tier = o.tier;
            return p;
        }

        public Properties m_60913_(float destroyTime, float resistance) {
            this.destroyTime = destroyTime;
            // Resistance is stored as given; the game clamps it to at least zero, so a negative
            // value such as -1 stays negative only here.
            this.explosionResistance = resistance;
            return this;
        }

        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        // instabreak
        public Properties m_60966_() {
            return m_60978_(0);
        }

        public Properties m_60953_(ToIntFunction<BlockState> light) {
            this.light = light;
            return this;
        }

        public Properties m_60955_() {
            canOcclude = false;
            return this;
        }

        public Properties m_60910_() {
            hasCollision = false;
            canOcclude = false;
            return this;
        }

        public Properties m_60999_() {
            requiresTool = true;
            return this;
        }

        public Properties m_60977_() {
            randomTicks = true;
            return this;
        }

        public Properties m_60918_(SoundType sound) {
            this.sound = sound;
            return this;
        }

        // noLootTable
        public Properties m_222994_() {
            noLoot = true;
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        public Properties air() {
            // Also sets replaceable, no loot and no collision; the game's air() sets only the air
            // flag, and the air blocks add the rest themselves.
            air = replaceable = noLoot = true;
            return m_60910_();
        }

        public Properties tool(String tool, int tier) {
            this.tool = tool;
            this.tier = tier;
            return this;
        }
    }
}
