// Stand-in for Minecraft's Items (plain, not the game's code).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item.Properties;
import net.minecraft.world.level.block.Blocks;

// The vanilla items the mod names, registered under their minecraft: ids.
public class Items {
    /**
     * The game registers air as an AirItem tied to the air block; here it is a plain Item.
     */
    public static final Item f_41852_ = item("air", new Properties());
    public static final Item f_41905_ = item("stone", new BlockItem(Blocks.f_50069_, new Properties()));
    public static final Item f_42329_ = item("dirt", new BlockItem(Blocks.f_50493_, new Properties()));
    public static final Item f_42594_ = item("cobblestone", new Properties());
    public static final Item f_42647_ = item("oak_planks", new Properties());
    public static final Item f_42799_ = item("oak_sapling", new BlockItem(Blocks.f_50746_, new Properties()));
    public static final Item f_42000_ = item("torch", new BlockItem(Blocks.f_50081_, new Properties()));
    public static final Item f_42398_ = item("stick", new Properties());
    static { item("wheat_seeds", new ItemNameBlockItem(Blocks.f_50092_, new Properties())); } // the wheat's seeds, dropped by id
    public static final Item f_42405_ = item("wheat", new Properties());
    public static final Item f_42415_ = item("diamond", new Properties());
    public static final Item f_42416_ = item("iron_ingot", new Properties());
    public static final Item f_151050_ = item("raw_iron", new Properties());
    public static final Item f_42616_ = item("emerald", new Properties());
    public static final Item f_42499_ = item("bone_meal", new BoneMealItem(new Properties()));
    public static final Item f_42690_ = item("enchanted_book", new Item(new Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)) {
        @Override
        public boolean m_5812_(ItemStack stack) {
            return true;
        }
    });
    public static final Item f_42468_ = item("iron_helmet", new ArmorItem(EquipmentSlot.HEAD, new Properties().m_41503_(165)));

    // food: nutrition and saturation modifier
    public static final Item f_42406_ = item("bread", food(5, 0.6F));
    /**
     * Unlike the game's golden apple, this one gives no effects when eaten.
     */
    public static final Item f_42436_ = item("golden_apple", golden(Rarity.RARE));

    // tools: kind, tier (wood 0 .. netherite 4), durability
    public static final Item f_42427_ = tool("stone_pickaxe", "pickaxe", 1, 131);
    public static final Item f_42385_ = tool("iron_pickaxe", "pickaxe", 2, 250);
    public static final Item f_42386_ = tool("iron_axe", "axe", 2, 250);
    public static final Item f_42388_ = tool("diamond_sword", "sword", 3, 1561);
    public static final Item f_42390_ = tool("diamond_pickaxe", "pickaxe", 3, 1561);

    // the sixteen dyes, e.g. minecraft:red_dye (the elevator takes its colour from one)
    static {
        for (DyeColor color : DyeColor.values()) item(color.m_41065_() + "_dye", new DyeItem(color, new Properties()));
    }

    // items nothing names by field: block items under their block's id, and recipe ingredients
    static {
        for (String id : new String[] {"grass_block", "sand", "oak_log", "oak_leaves", "oak_stairs", "chest",
                "crafting_table", "farmland", "cactus", "sugar_cane", "oak_fence_gate", "oak_trapdoor", "stone_bricks",
                "barrel", "spawner"}) {
            item(id, new BlockItem(BuiltInRegistries.f_256975_.m_7745_(new ResourceLocation("minecraft", id)), new Properties()));
        }
        item("oak_door", new DoubleHighBlockItem(Blocks.f_50154_, new Properties()));
        for (String id : new String[] {"compass", "glowstone", "gold_block", "gold_ingot", "leather", "map", "obsidian",
                "string", "white_wool"}) {
            item(id, new Properties());
        }
        item("ender_pearl", new Properties().m_41487_(16));
    }

    private static Item item(String id, Item item) {
        return BuiltInRegistries.f_257033_.register(id, item);
    }

    private static Item item(String id, Properties properties) {
        return item(id, new Item(properties));
    }

    private static Properties food(int nutrition, float saturation) {
        return new Properties().m_41489_(new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_());
    }

    private static Properties golden(Rarity rarity) {
        return new Properties().m_41497_(rarity)
                .m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(1.2F).m_38765_().m_38767_());
    }

    private static Item tool(String id, String kind, int tier, int durability) {
        return item(id, new Properties().m_41503_(durability).tool(kind, tier));
    }
}
