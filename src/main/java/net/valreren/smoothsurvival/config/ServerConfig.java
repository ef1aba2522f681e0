/*
 * Holds the mod's server-side settings. A static initializer builds one ForgeConfigSpec, grouping
 * its entries into sections with push and pop, and keeps each typed entry handle in a public
 * static final field. Other code reads a setting by passing one of these handles to on or get.
 * Those helpers check SPEC.isLoaded() and return the declared default until the spec is loaded,
 * and the live value after that.
 */
package net.valreren.smoothsurvival.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ServerConfig {
    /**
     * Assigned last in the static block, once every entry has been defined and every section
     * popped, so the built spec contains all the handles below.
     */
    public static final ForgeConfigSpec SPEC;

    // Vein mining
    public static final ForgeConfigSpec.BooleanValue VEIN_MINING;
    /**
     * Defined in range 1 to 1024 with default 64.
     */
    public static final ForgeConfigSpec.IntValue VEIN_MAX_BLOCKS;
    /**
     * A double entry with range 0.0 to 4.0 and default 0.025. The on and get helpers take only
     * boolean and int handles, so this one is read through its own methods.
     */
    public static final ForgeConfigSpec.DoubleValue VEIN_EXHAUSTION;
    public static final ForgeConfigSpec.BooleanValue VEIN_ANY_BLOCK;
    public static final ForgeConfigSpec.BooleanValue VEIN_REQUIRE_TOOL;
    public static final ForgeConfigSpec.BooleanValue VEIN_PROTECT_TOOLS;
    public static final ForgeConfigSpec.BooleanValue VEIN_GATHER_DROPS;
    public static final ForgeConfigSpec.BooleanValue TREE_FELLING;
    /**
     * Defined in range 1 to 64 with default 16.
     */
    public static final ForgeConfigSpec.IntValue VEIN_TUNNEL_LENGTH;

    // Leaf decay
    public static final ForgeConfigSpec.BooleanValue FAST_LEAF_DECAY;
    /**
     * Defaults of 4 and 12 ticks for these two entries equal 0.2 and 0.6 seconds at the 20 ticks
     * per second given in the entry text. Allowed ranges are 1 to 200 here and 1 to 400 for the
     * maximum.
     */
    public static final ForgeConfigSpec.IntValue LEAF_DECAY_MIN_TICKS;
    public static final ForgeConfigSpec.IntValue LEAF_DECAY_MAX_TICKS;

    // Farming
    public static final ForgeConfigSpec.BooleanValue RIGHT_CLICK_HARVEST;
    public static final ForgeConfigSpec.BooleanValue DOUBLE_DOORS;
    /**
     * Read as one of the three Trampling constants. The default is NEVER.
     */
    public static final ForgeConfigSpec.EnumValue<Trampling> TRAMPLING;
    public static final ForgeConfigSpec.BooleanValue SAPLING_REPLANT;
    /**
     * Measured in seconds with range 1 to 300. At 20 ticks per second the default of 8 is 160
     * ticks.
     */
    public static final ForgeConfigSpec.IntValue SAPLING_DELAY;

    // Experience
    public static final ForgeConfigSpec.BooleanValue XP_CLUMPING;
    public static final ForgeConfigSpec.BooleanValue XP_INSTANT_PICKUP;

    // Graves
    public static final ForgeConfigSpec.BooleanValue GRAVES;
    /**
     * The default of -1 is the lowest allowed value and means that only the owner (and operators)
     * may open the grave. Any value from 0 to 100000 is a delay in minutes.
     */
    public static final ForgeConfigSpec.IntValue GRAVE_UNLOCK_MINUTES;
    public static final ForgeConfigSpec.BooleanValue GRAVE_KEEP_ALL_XP;

    // Inventory management
    public static final ForgeConfigSpec.BooleanValue SORTING;
    public static final ForgeConfigSpec.BooleanValue QUICK_STACK;
    /**
     * Range 1 to 16 blocks with default 8.
     */
    public static final ForgeConfigSpec.IntValue QUICK_STACK_RADIUS;
    public static final ForgeConfigSpec.BooleanValue QUICK_STACK_HOTBAR;
    public static final ForgeConfigSpec.BooleanValue SCROLL_TRANSFER;
    public static final ForgeConfigSpec.BooleanValue HOTBAR_REFILL;
    public static final ForgeConfigSpec.BooleanValue TRASH;
    public static final ForgeConfigSpec.BooleanValue CRAFTING_TOOLS;
    /**
     * Declared with the inventory fields, but defined inside the "farming" section, so its config
     * path is farming.anvilNoPriorWorkPenalty.
     */
    public static final ForgeConfigSpec.BooleanValue ANVIL_NO_PENALTY;

    // Waystones
    public static final ForgeConfigSpec.BooleanValue WAYSTONES;
    /**
     * Range 1 to 1000000 blocks with default 1000. The two cost fields after it each allow 0 to
     * 100 levels with default 3.
     */
    public static final ForgeConfigSpec.IntValue WAYSTONE_BLOCKS_PER_LEVEL;
    public static final ForgeConfigSpec.IntValue WAYSTONE_MAX_COST;
    public static final ForgeConfigSpec.IntValue WAYSTONE_DIMENSION_COST;

    // Explorer's Compass
    public static final ForgeConfigSpec.BooleanValue EXPLORER_COMPASS;
    /**
     * Range 256 to 50000 blocks with default 6400.
     */
    public static final ForgeConfigSpec.IntValue COMPASS_RADIUS;

    // World
    public static final ForgeConfigSpec.IntValue MEGA_TORCH_RADIUS;
    public static final ForgeConfigSpec.BooleanValue SLEEPING_BAGS;
    public static final ForgeConfigSpec.BooleanValue SITTING;
    public static final ForgeConfigSpec.BooleanValue TRADE_REROLL;
    public static final ForgeConfigSpec.BooleanValue BONE_MEAL_EXTRAS;
    /**
     * Both griefing switches default to false, unlike most switches here, which default to true.
     */
    public static final ForgeConfigSpec.BooleanValue CREEPER_GRIEFING;
    public static final ForgeConfigSpec.BooleanValue ENDERMAN_GRIEFING;
    public static final ForgeConfigSpec.BooleanValue TRADER_ALERT;

    // Elevators
    public static final ForgeConfigSpec.BooleanValue ELEVATORS;
    /**
     * Range 2 to 256 blocks with default 32.
     */
    public static final ForgeConfigSpec.IntValue ELEVATOR_RANGE;

    /**
     * Gives the allowed values for the trampling entry.
     */
    public enum Trampling {VANILLA, FEATHER_FALLING, NEVER}

    static {
        // Each comment() call applies to the next push or define. Each push opens a named section,
        // and the matching pop closes it.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        // The section and its first entry share the key "veinMining", which gives the path
        // veinMining.veinMining.
        b.comment("Vein mining & tree felling: hold the Vein Mine key (default: Left Alt) while breaking a block.")
                .push("veinMining");
        VEIN_MINING = b.comment("Enable vein mining.").define("veinMining", true);
        VEIN_MAX_BLOCKS = b.comment("Maximum number of extra blocks broken at once.")
                .defineInRange("maxBlocks", 64, 1, 1024);
        // Per the entry text, the default of 0.025 is five times the vanilla per-block mining cost
        // of 0.005.
        VEIN_EXHAUSTION = b.comment("Hunger exhaustion per extra block (vanilla mining costs 0.005).")
                .defineInRange("exhaustionPerBlock", 0.025, 0.0, 4.0);
        VEIN_ANY_BLOCK = b.comment("If false, only ores and logs can be vein mined; if true, any block (stone, dirt, sand...).")
                .define("anyBlock", true);
        VEIN_REQUIRE_TOOL = b.comment("Require a tool that can harvest the block (a pickaxe for ores, etc.).")
                .define("requireCorrectTool", true);
        VEIN_PROTECT_TOOLS = b.comment("Stop before your tool breaks (leaves it at 1 durability).")
                .define("protectTools", true);
        VEIN_GATHER_DROPS = b.comment("Collect every drop (and XP) of the vein at the block you broke first.")
                .define("gatherDrops", true);
        // Passing two strings to comment() produces a two-line comment for this entry.
        TREE_FELLING = b.comment("Chopping a natural tree with an axe fells the whole tree even without the key.",
                        "Sneak to chop a single log. Only trees with natural leaves count, so log houses are safe.")
                .define("treeFelling", true);
        VEIN_TUNNEL_LENGTH = b.comment("How long the tunnel shapes dig (scroll while holding the key to pick a shape).")
                .defineInRange("tunnelLength", 16, 1, 64);
        // Returns the builder to the top level. Without it, the next push would nest "leafDecay"
        // inside "veinMining" and change every later path.
        b.pop();

        b.comment("Leaves vanish within a second of cutting a tree instead of decaying slowly for minutes.")
                .push("leafDecay");
        FAST_LEAF_DECAY = b.comment("Enable fast leaf decay.").define("fastLeafDecay", true);
        LEAF_DECAY_MIN_TICKS = b.comment("Minimum delay before an unsupported leaf block decays (20 ticks = 1 second).")
                .defineInRange("minDelayTicks", 4, 1, 200);
        LEAF_DECAY_MAX_TICKS = b.comment("Maximum delay before an unsupported leaf block decays.")
                .defineInRange("maxDelayTicks", 12, 1, 400);
        b.pop();

        b.comment("Farming & building helpers.").push("farming");
        RIGHT_CLICK_HARVEST = b.comment("Right-click a fully grown crop to harvest and replant it.")
                .define("rightClickHarvest", true);
        DOUBLE_DOORS = b.comment("Opening one half of a double door opens the other half too; fence gates and trapdoors",
                        "side by side open together as well.")
                .define("doubleDoors", true);
        ANVIL_NO_PENALTY = b.comment("Anvils stop adding 'prior work' cost, so items never become 'Too Expensive!' from repeated use.")
                .define("anvilNoPriorWorkPenalty", true);
        // The enum type comes from the default constant passed to defineEnum.
        TRAMPLING = b.comment("Farmland trampling: VANILLA, FEATHER_FALLING (boots with Feather Falling protect crops) or NEVER.")
                .defineEnum("trampling", Trampling.NEVER);
        SAPLING_REPLANT = b.comment("Dropped saplings plant themselves when they land on soil.")
                .define("saplingReplant", true);
        SAPLING_DELAY = b.comment("Seconds a sapling item must lie on the ground before planting itself.")
                .defineInRange("saplingDelaySeconds", 8, 1, 300);
        b.pop();

        b.comment("Experience orbs.").push("experience");
        XP_CLUMPING = b.comment("Nearby experience orbs merge into one orb (removes XP lag in mob farms).")
                .define("xpClumping", true);
        XP_INSTANT_PICKUP = b.comment("Absorb every orb you touch instantly instead of one orb every 2 ticks.")
                .define("instantPickup", true);
        b.pop();

        b.comment("Graves: when you die, your items are stored in a grave instead of scattering (and despawning).")
                .push("graves");
        GRAVES = b.comment("Enable graves.").define("graves", true);
        // The lower bound is -1 rather than 0, so the -1 "owner only" value passes the range
        // check.
        GRAVE_UNLOCK_MINUTES = b.comment("Minutes after which anyone may open a grave. -1 = only the owner (and operators), forever.")
                .defineInRange("unlockAfterMinutes", -1, -1, 100000);
        GRAVE_KEEP_ALL_XP = b.comment("Store all of your experience in the grave instead of the vanilla amount (7 per level, max 100).")
                .define("keepAllExperience", false);
        b.pop();

        b.comment("Inventory management.").push("inventory");
        SORTING = b.comment("Allow sorting containers and the player inventory.").define("sorting", true);
        QUICK_STACK = b.comment("Allow 'quick stack to nearby containers' (deposits items into nearby chests that already hold them).")
                .define("quickStack", true);
        QUICK_STACK_RADIUS = b.comment("Radius in blocks searched by quick stack.")
                .defineInRange("quickStackRadius", 8, 1, 16);
        QUICK_STACK_HOTBAR = b.comment("Quick stack also takes items from the hotbar.")
                .define("quickStackHotbar", false);
        SCROLL_TRANSFER = b.comment("Scroll the mouse wheel over a slot to move items one by one between inventories.")
                .define("scrollTransfer", true);
        HOTBAR_REFILL = b.comment("When a hotbar stack runs out (placed, eaten, thrown) or a tool breaks, refill it from your inventory.")
                .define("hotbarRefill", true);
        TRASH = b.comment("Allow the trash slot under inventories (with one-step undo).")
                .define("trashSlot", true);
        CRAFTING_TOOLS = b.comment("Clear / balance / rotate buttons for crafting grids.")
                .define("craftingTools", true);
        b.pop();

        b.comment("Waystones: right-click one to discover it, then travel between the waystones you know.")
                .push("waystones");
        WAYSTONES = b.comment("Enable waystone travel.").define("waystones", true);
        WAYSTONE_BLOCKS_PER_LEVEL = b.comment("A trip costs one experience level per this many blocks (trips shorter than this are free).")
                .defineInRange("blocksPerXpLevel", 1000, 1, 1000000);
        WAYSTONE_MAX_COST = b.comment("Maximum levels a trip within one dimension costs.")
                .defineInRange("maxXpCost", 3, 0, 100);
        WAYSTONE_DIMENSION_COST = b.comment("Levels a trip to another dimension costs.")
                .defineInRange("dimensionXpCost", 3, 0, 100);
        b.pop();

        b.comment("Explorer's Compass: finds any biome or structure of the current dimension.").push("explorerCompass");
        EXPLORER_COMPASS = b.comment("Enable the Explorer's Compass.").define("explorerCompass", true);
        COMPASS_RADIUS = b.comment("How far (in blocks) the compass searches for biomes.")
                .defineInRange("biomeSearchRadius", 6400, 256, 50000);
        b.pop();

        b.comment("World & comfort.").push("world");
        MEGA_TORCH_RADIUS = b.comment("Mega Torches stop natural monster spawns within this many blocks (a cube).")
                .defineInRange("megaTorchRadius", 64, 8, 256);
        SLEEPING_BAGS = b.comment("Sleeping bags let you sleep anywhere without changing your spawn point.")
                .define("sleepingBags", true);
        SITTING = b.comment("Right-click a bottom slab or stair with an empty hand to sit on it.")
                .define("sitting", true);
        TRADE_REROLL = b.comment("A button in the trade screen rerolls the trades of a villager nobody has traded with yet.")
                .define("tradeReroll", true);
        BONE_MEAL_EXTRAS = b.comment("Bone meal also grows sugar cane, cactus and nether wart.")
                .define("boneMealExtras", true);
        CREEPER_GRIEFING = b.comment("If false, creeper explosions hurt entities but leave blocks intact.")
                .define("creeperGriefing", false);
        ENDERMAN_GRIEFING = b.comment("If false, endermen can't pick up blocks.")
                .define("endermanGriefing", false);
        TRADER_ALERT = b.comment("Tell nearby players when a wandering trader arrives.")
                .define("wanderingTraderAlert", true);
        b.pop();

        b.comment("Elevators: jump on one to go to the next elevator of the same color above, sneak to go down.")
                .push("elevators");
        ELEVATORS = b.comment("Enable elevator teleporting.").define("elevators", true);
        ELEVATOR_RANGE = b.comment("How many blocks up or down an elevator searches for the next one.")
                .defineInRange("elevatorRange", 32, 2, 256);
        b.pop();

        // The builder is used only up to this call. Entries must be defined before build() to be
        // part of SPEC.
        SPEC = b.build();
    }

    /**
     * The class has only static members and is never instantiated.
     */
    private ServerConfig() {
    }

    /**
     * Returns the stored value when SPEC is loaded, and the declared default otherwise. For
     * example, before loading, passing VEIN_MINING returns true and CREEPER_GRIEFING returns
     * false.
     */
    public static boolean on(ForgeConfigSpec.BooleanValue value) {
        return SPEC.isLoaded() ? value.get() : value.getDefault();
    }

    /**
     * Works the same way as on, but for int entries. Before loading, VEIN_MAX_BLOCKS gives 64 and
     * GRAVE_UNLOCK_MINUTES gives -1. After loading, it gives whatever the config holds within the
     * declared range.
     */
    public static int get(ForgeConfigSpec.IntValue value) {
        return SPEC.isLoaded() ? value.get() : value.getDefault();
    }
}
