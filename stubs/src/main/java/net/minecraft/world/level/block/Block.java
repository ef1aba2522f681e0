// Stand-in for Minecraft's Block (plain, not the game's code).
package net.minecraft.world.level.block;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    private static final String[] NEEDS = {"", "minecraft:needs_stone_tool", "minecraft:needs_iron_tool", "minecraft:needs_diamond_tool"};
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;
    private Item item;
    String itemId;

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    public ResourceLocation id() {
        return BuiltInRegistries.f_256975_.m_7981_(this);
    }

    // asItem: the item registered under this block's id (or the one named for it)
    @Override
    public Item m_5456_() {
        if (item == null) {
            ResourceLocation id = itemId != null ? new ResourceLocation(itemId) : id();
            item = id == null ? null : BuiltInRegistries.f_257033_.m_7745_(id);
        }
        return item == null ? Items.f_41852_ : item;
    }

    /** Tags from the data, plus the harvest tool and tier answered as the vanilla mineable / needs_* tags. */
    public boolean hasTag(TagKey<Block> tag) {
        String t = tag.f_203868_().toString();
        if (f_60439_.tool != null && (t.equals("minecraft:mineable/" + f_60439_.tool) || t.equals(NEEDS[f_60439_.tier]))) {
            return true;
        }
        ResourceLocation id = id();
        return id != null && TagKey.contains(tag, id);
    }

    public Stream<TagKey<Block>> tags() {
        ResourceLocation id = id();
        return id == null ? Stream.empty() : TagKey.tagsOf(Registries.f_256747_, id);
    }

    /**
     * The stand-in loot: the block's loot table from the data pack when it has one, else the
     * block's item; none from an upper half or a no-loot block.
     */
    public List<ItemStack> drops(BlockState state, RandomSource random, ItemStack tool) {
        // The tool and random are not used, so Silk Touch, Fortune and random chances change
        // nothing, unlike the game's loot tables.
        ResourceLocation id = id();
        JsonObject table = id == null ? null : lootTables().get(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_()));
        if (f_60439_.noLoot || table == null && state.m_61138_(BlockStateProperties.f_61401_)
                && state.m_61143_(BlockStateProperties.f_61401_) == DoubleBlockHalf.UPPER) {
            return new ArrayList<>();
        }
        if (table == null) return stacks(m_5456_(), 1);
        // each pool whose conditions hold drops each of its item entries once
        List<ItemStack> out = new ArrayList<>();
        for (JsonElement pool : table.getAsJsonArray("pools")) {
            if (!holds(pool.getAsJsonObject(), state)) continue;
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                // Each entry gives exactly one item; rolls and functions such as set_count are
                // ignored, unlike the game.
                if (holds(entry.getAsJsonObject(), state)) out.addAll(stacks(item(entry.getAsJsonObject().get("name").getAsString()), 1));
            }
        }
        return out;
    }

    private static Map<ResourceLocation, JsonObject> lootTables;

    private static synchronized Map<ResourceLocation, JsonObject> lootTables() {
        if (lootTables == null) {
            lootTables = new HashMap<>();
            FileToIdConverter.m_246568_("loot_tables").listJson("data").forEach((id, files) -> lootTables.put(id, files.get(0).getAsJsonObject()));
        }
        return lootTables;
    }

    /** Only block_state_property conditions are read; the others (e.g. survives_explosion) hold. */
    private static boolean holds(JsonObject o, BlockState state) {
        if (!o.has("conditions")) return true;
        for (JsonElement condition : o.getAsJsonArray("conditions")) {
            JsonObject properties = condition.getAsJsonObject().getAsJsonObject("properties");
            if (properties == null) continue;
            for (Map.Entry<String, JsonElement> p : properties.entrySet()) {
                if (!p.getValue().getAsString().equalsIgnoreCase(state.valueName(p.getKey()))) return false;
            }
        }
        return true;
    }

    protected static List<ItemStack> stacks(Item item, int count) {
        List<ItemStack> out = new ArrayList<>();
        if (item != null && item != Items.f_41852_ && count > 0) {
            out.add(new ItemStack(item, count));
        }
        return out;
    }

    protected static Item item(String id) {
        return BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
    }

    public BlockState m_5573_(BlockPlaceContext ctx) {
        return m_49966_();
    }

    // setPlacedBy
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    // fallOn
    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
    }

    // playerWillDestroy
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    // box in sixteenths
    public static VoxelShape m_49796_(double x0, double y0, double z0, double x1, double y1, double z1) {
        return Shapes.m_83048_(x0 / 16, y0 / 16, z0 / 16, x1 / 16, y1 / 16, z1 / 16);
    }

    /**
     * Ids are handed out in the order states are first asked for, so they depend on call order,
     * whereas the game fixes them at registration.
     */
    public static int m_49956_(BlockState state) {
        synchronized (STATE_IDS) {
            int i = STATE_IDS.indexOf(state);
            if (i < 0) {
                STATE_IDS.add(state);
                i = STATE_IDS.size() - 1;
            }
            return i;
        }
    }

    // getDrops
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity be, Entity entity, ItemStack tool) {
        return state.m_60734_().drops(state, level.f_46441_, tool);
    }

    // dropResources
    public static void m_49950_(BlockState state, Level level, BlockPos pos) {
        m_49881_(state, level, pos, level.m_7702_(pos), null, ItemStack.f_41583_);
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity be, Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel server) {
            // Unlike the game, spawnAfterBreak is not called after the drops, so ores give no
            // experience here.
            for (ItemStack stack : m_49874_(state, server, pos, be, entity, tool)) {
                m_49840_(level, pos, stack);
            }
        }
    }

    // popResource: an item entity at the block's centre
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // The doTileDrops game rule is not checked here, unlike the game, where false drops
        // nothing.
        if (level.f_46443_ || stack.m_41619_()) {
            return;
        }
        double x = pos.m_123341_() + 0.25 + level.f_46441_.m_188500_() * 0.5;
        double z = pos.m_123343_() + 0.25 + level.f_46441_.m_188500_() * 0.5;
        ItemEntity entity = new ItemEntity(level, x, pos.m_123342_() + 0.25, z, stack);
        entity.m_32060_();
        level.m_7967_(entity);
    }

    @Override
    public String toString() {
        return "Block{" + id() + "}";
    }
}
