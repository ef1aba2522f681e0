// Stand-in for Minecraft's Blocks (plain, not the game's code).
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ForgeHooks;

/** The vanilla blocks the mod names, registered under their minecraft: ids. */
public class Blocks {
    public static final Block f_50016_ = reg("air", new Block(p().air()));
    public static final Block f_50069_ = reg("stone", dropping("cobblestone", p().m_60913_(1.5F, 6).m_60999_().tool("pickaxe", 0)));
    /**
     * Plain block dropping dirt; vanilla grass blocks spread onto nearby dirt and give themselves
     * to silk touch.
     */
    public static final Block f_50440_ = reg("grass_block", dropping("dirt", p().m_60978_(0.6F).m_60918_(SoundType.f_56740_).tool("shovel", 0)));
    public static final Block f_50493_ = reg("dirt", new Block(p().m_60978_(0.5F).m_60918_(SoundType.f_56740_).tool("shovel", 0)));
    /**
     * Sand does not fall here, unlike vanilla sand.
     */
    public static final Block f_49992_ = reg("sand", new Block(p().m_60978_(0.5F).tool("shovel", 0)));
    public static final Block f_49990_ = reg("water", new LiquidBlock(Fluids.f_76193_, p().m_60910_().replaceable().m_60978_(100).m_222994_()));
    public static final Block f_49991_ = reg("lava", new LiquidBlock(Fluids.f_76195_, p().m_60910_().replaceable().m_60978_(100).m_222994_().m_60953_(s -> 15)));
    public static final Block f_49996_ = reg("iron_ore", dropping("raw_iron", p().m_60913_(3, 3).m_60999_().tool("pickaxe", 1)));
    public static final Block f_152468_ = reg("deepslate_iron_ore", dropping("raw_iron", p().m_60913_(4.5F, 3).m_60999_().tool("pickaxe", 1)));
    public static final Block f_50089_ = reg("diamond_ore", dropping("diamond", p().m_60913_(3, 3).m_60999_().tool("pickaxe", 2)));
    public static final Block f_49999_ = reg("oak_log", new Block(wood(2)));
    public static final Block f_50050_ = reg("oak_leaves", new LeavesBlock(p().m_60978_(0.2F).m_60977_().m_60955_().m_60918_(SoundType.f_56740_).tool("hoe", 0)));
    public static final Block f_50081_ = reg("torch", shaped(6, 0, 6, 10, 10, 10, p().m_60910_().m_60966_().m_60953_(s -> 14).m_60918_(SoundType.f_56736_)));
    public static final Block f_50034_ = reg("grass", shaped(2, 0, 2, 14, 13, 14, plant().replaceable()));
    /**
     * One fixed shape with no facing; vanilla ladders turn to their wall and break without it.
     */
    public static final Block f_50155_ = reg("ladder", shaped(0, 0, 13, 16, 16, 16, p().m_60978_(0.4F).m_60955_()));
    /**
     * Spawns nothing; the vanilla spawner has a block entity that spawns mobs.
     */
    public static final Block f_50085_ = reg("spawner", new Block(p().m_60978_(5).m_60999_().m_60955_().m_222994_().tool("pickaxe", 0)));
    public static final Block f_50086_ = reg("oak_stairs", new StairBlock(null, wood(2).m_60913_(2, 3)));
    public static final Block f_50087_ = reg("chest", new ChestBlock(wood(2.5F)));
    public static final Block f_50091_ = reg("crafting_table", new CraftingTableBlock(wood(2.5F)));
    public static final Block f_50092_ = reg("wheat", seeds(new CropBlock(plant(), "minecraft:wheat"), "minecraft:wheat_seeds"));
    /**
     * No moisture here, so this farmland never dries back to dirt as vanilla farmland does.
     */
    public static final Block f_50093_ = reg("farmland", new Block(p().m_60978_(0.6F).tool("shovel", 0)) {
        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
            return m_49796_(0, 0, 0, 16, 15, 16);
        }

        @Override
        public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
            if (entity instanceof LivingEntity && fallDistance > 1 && ForgeHooks.onFarmlandTrample(level, pos, state, fallDistance, entity)) {
                level.m_46597_(pos, f_50493_.m_49966_());
            }
        }

        @Override
        public List<ItemStack> drops(BlockState state, RandomSource random, ItemStack tool) {
            return stacks(item("minecraft:dirt"), 1);
        }
    });
    public static final Block f_50128_ = reg("cactus", new CactusBlock(p().m_60978_(0.4F).m_60977_()));
    public static final Block f_50130_ = reg("sugar_cane", new SugarCaneBlock(plant()));
    public static final Block f_50154_ = reg("oak_door", new DoorBlock(wood(3).m_60955_(), BlockSetType.f_271198_));
    public static final Block f_50192_ = reg("oak_fence_gate", new FenceGateBlock(wood(2).m_60913_(2, 3)));
    public static final Block f_50217_ = reg("oak_trapdoor", new TrapDoorBlock(wood(3).m_60955_(), BlockSetType.f_271198_));
    public static final Block f_50222_ = reg("stone_bricks", new Block(p().m_60913_(1.5F, 6).m_60999_().tool("pickaxe", 0)));
    public static final Block f_50322_ = reg("anvil", new AnvilBlock(p().m_60913_(5, 1200).m_60999_().tool("pickaxe", 0)));
    public static final Block f_50618_ = reg("barrel", new BarrelBlock(wood(2.5F)));
    /**
     * Never grows; vanilla saplings become trees on random ticks.
     */
    public static final Block f_50746_ = reg("oak_sapling", new BushBlock(plant()) {
        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
            return m_49796_(2, 0, 2, 14, 12, 14);
        }
    });

    private static Properties p() {
        return Properties.m_284310_();
    }

    private static Properties wood(float strength) {
        return p().m_60978_(strength).m_60918_(SoundType.f_56736_).tool("axe", 0);
    }

    private static Properties plant() {
        return p().m_60910_().m_60966_().m_60977_().m_60918_(SoundType.f_56740_);
    }

    private static Block reg(String id, Block block) {
        return BuiltInRegistries.f_256975_.register(id, block);
    }

    private static Block seeds(Block block, String itemId) {
        block.itemId = itemId;
        return block;
    }

    private static Block dropping(String drop, Properties properties) {
        return new Block(properties) {
            // The tool is ignored, so silk touch or fortune do not change the drop as they do in
            // vanilla.
            @Override
            public List<ItemStack> drops(BlockState state, RandomSource random, ItemStack tool) {
                return stacks(item("minecraft:" + drop), 1);
            }
        };
    }

    private static Block shaped(double x0, double y0, double z0, double x1, double y1, double z1, Properties properties) {
        VoxelShape shape = Block.m_49796_(x0, y0, z0, x1, y1, z1);
        return new Block(properties) {
            @Override
            public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
                return shape;
            }
        };
    }
}
