/*
 * Declares every client-side option as a static handle and builds them all into SPEC in one static
 * block, grouped into the sections veinMining, food, tooltips, infoHud, inventory and view. Each
 * handle is bound to a key, a comment and a default, and numeric options also get a range. Callers
 * read boolean handles through on, which returns the default until SPEC has loaded. The field
 * groupings do not mirror the sections exactly, so the builder calls, not the declarations, decide
 * where an option sits in the file.
 */
package net.valreren.smoothsurvival.config;

import net.minecraftforge.common.ForgeConfigSpec;

/** Client-only settings. */
public final class ClientConfig {
    /**
     * Built last in the static block, after every define, so it covers all options; isLoaded stays
     * false until a config file has been loaded into it.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Vein mining options: preview defaults on, toggle defaults off.
     */
    public static final ForgeConfigSpec.BooleanValue VEIN_PREVIEW;
    public static final ForgeConfigSpec.BooleanValue VEIN_TOGGLE;

    /**
     * Food HUD and tooltip options, all on by default.
     */
    public static final ForgeConfigSpec.BooleanValue SATURATION_OVERLAY;
    public static final ForgeConfigSpec.BooleanValue FOOD_PREVIEW;
    public static final ForgeConfigSpec.BooleanValue EXHAUSTION_UNDERLAY;
    public static final ForgeConfigSpec.BooleanValue FOOD_TOOLTIPS;

    /**
     * Declared together, but the two enchantment and two durability options are built under
     * tooltips, while INFO_HUD through INFO_FPS go under infoHud.
     */
    public static final ForgeConfigSpec.BooleanValue ENCHANT_DESCRIPTIONS;
    public static final ForgeConfigSpec.BooleanValue ENCHANT_NEED_SHIFT;
    public static final ForgeConfigSpec.BooleanValue INFO_HUD;
    public static final ForgeConfigSpec.EnumValue<Corner> INFO_CORNER;
    public static final ForgeConfigSpec.BooleanValue INFO_COORDS;
    public static final ForgeConfigSpec.BooleanValue INFO_BIOME;
    public static final ForgeConfigSpec.BooleanValue INFO_TIME;
    public static final ForgeConfigSpec.BooleanValue INFO_LIGHT;
    public static final ForgeConfigSpec.BooleanValue INFO_FPS;
    public static final ForgeConfigSpec.BooleanValue DURABILITY_WARNING;
    public static final ForgeConfigSpec.IntValue DURABILITY_PERCENT;

    /**
     * Inventory options, all on by default except WHEEL_INVERT.
     */
    public static final ForgeConfigSpec.BooleanValue INVENTORY_BUTTONS;
    public static final ForgeConfigSpec.BooleanValue MIDDLE_CLICK_SORT;
    public static final ForgeConfigSpec.BooleanValue WHEEL_TRANSFER;
    public static final ForgeConfigSpec.BooleanValue WHEEL_INVERT;
    public static final ForgeConfigSpec.BooleanValue SHIFT_DRAG;
    public static final ForgeConfigSpec.BooleanValue TRASH_SLOT;
    public static final ForgeConfigSpec.BooleanValue CRAFTING_BUTTONS;
    public static final ForgeConfigSpec.BooleanValue SHULKER_PREVIEW;
    public static final ForgeConfigSpec.BooleanValue KEYBIND_SEARCH;

    /**
     * View options; the group declared after this one is built in the same view section.
     */
    public static final ForgeConfigSpec.DoubleValue ZOOM_FACTOR;
    public static final ForgeConfigSpec.BooleanValue ZOOM_SCROLL;
    public static final ForgeConfigSpec.BooleanValue HEALTH_BARS;
    public static final ForgeConfigSpec.BooleanValue HEALTH_BARS_ALWAYS;
    public static final ForgeConfigSpec.IntValue HEALTH_BAR_DISTANCE;
    public static final ForgeConfigSpec.BooleanValue SWING_THROUGH_GRASS;
    public static final ForgeConfigSpec.BooleanValue HIDE_RECIPE_TOASTS;
    public static final ForgeConfigSpec.BooleanValue HIDE_TUTORIAL_TOASTS;
    public static final ForgeConfigSpec.BooleanValue HIDE_ADVANCEMENT_TOASTS;
    public static final ForgeConfigSpec.BooleanValue WELCOME;

    public static final ForgeConfigSpec.BooleanValue PICKUP_NOTIFICATIONS;
    public static final ForgeConfigSpec.BooleanValue ITEM_HIGHLIGHTS;
    public static final ForgeConfigSpec.BooleanValue RARITY_BORDERS;
    public static final ForgeConfigSpec.IntValue LIGHT_OVERLAY_RADIUS;
    public static final ForgeConfigSpec.BooleanValue EQUIPMENT_HUD;
    public static final ForgeConfigSpec.BooleanValue DURABILITY_TOOLTIP;
    public static final ForgeConfigSpec.BooleanValue FAST_LADDERS;

    static {
        // Each final field must be assigned exactly once in this block or the class does not
        // compile, so a new option needs both a declaration and a define call here.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        // Each push opens a section that the matching pop closes; a missing pop would nest every
        // later option inside this section and change its path in the file.
        b.push("veinMining");
        // The key string is what the config file stores, so renaming a key leaves any saved value
        // under the old key unread.
        VEIN_PREVIEW = b.comment("Outline the blocks that will be vein mined while the key is held.")
                .define("veinPreview", true);
        VEIN_TOGGLE = b.comment("Press the key once to toggle vein mining instead of holding it.")
                .define("veinToggle", false);
        b.pop();

        b.push("food");
        SATURATION_OVERLAY = b.comment("Draw your hidden saturation as golden outlines on the hunger bar.")
                .define("saturationOverlay", true);
        FOOD_PREVIEW = b.comment("While holding food, flash the hunger and saturation it would restore.")
                .define("foodPreview", true);
        EXHAUSTION_UNDERLAY = b.comment("Show exhaustion (how close you are to losing the next hunger point) behind the hunger bar.")
                .define("exhaustionUnderlay", true);
        FOOD_TOOLTIPS = b.comment("Show hunger and saturation values in food tooltips.")
                .define("foodTooltips", true);
        b.pop();

        b.push("tooltips");
        ENCHANT_DESCRIPTIONS = b.comment("Explain what each enchantment does in item tooltips.")
                .define("enchantmentDescriptions", true);
        ENCHANT_NEED_SHIFT = b.comment("On gear (not books), only show descriptions while Shift is held.")
                .define("descriptionsNeedShift", true);
        DURABILITY_WARNING = b.comment("Warn (sound + message) when the tool in your hand is about to break.")
                .define("durabilityWarning", true);
        // Accepted range 1 to 50 with default 5; the spec treats values outside it as invalid.
        DURABILITY_PERCENT = b.comment("Warn when durability drops below this percentage.")
                .defineInRange("durabilityWarningPercent", 5, 1, 50);
        b.pop();

        b.push("infoHud");
        INFO_HUD = b.comment("Show a compact info panel (toggle in game with the Info HUD key, default F6).")
                .define("infoHud", true);
        INFO_CORNER = b.comment("Screen corner of the info panel.")
                .defineEnum("corner", Corner.TOP_LEFT);
        INFO_COORDS = b.comment("Show coordinates and facing.").define("showCoordinates", true);
        INFO_BIOME = b.comment("Show the biome.").define("showBiome", true);
        INFO_TIME = b.comment("Show the day count and clock time.").define("showTime", true);
        // Light and FPS are the only info lines off by default.
        INFO_LIGHT = b.comment("Show the block light level at your feet (mobs spawn at 0).")
                .define("showLight", false);
        INFO_FPS = b.comment("Show frames per second.").define("showFps", false);
        b.pop();

        b.push("inventory");
        INVENTORY_BUTTONS = b.comment("Show the small sort / deposit / quick-stack buttons on inventory screens.")
                .define("inventoryButtons", true);
        MIDDLE_CLICK_SORT = b.comment("Middle-click inside a container to sort it (survival only; creative keeps pick-block).")
                .define("middleClickSort", true);
        WHEEL_TRANSFER = b.comment("Scroll over a slot to move items one at a time (down = push away, up = pull in).")
                .define("wheelTransfer", true);
        WHEEL_INVERT = b.comment("Invert the scroll direction of the wheel transfer.").define("invertWheel", false);
        SHIFT_DRAG = b.comment("Hold Shift and drag with the left button over slots to shift-click all of them.")
                .define("shiftDrag", true);
        TRASH_SLOT = b.comment("Show a trash slot under inventories. Drop an item on it to delete it; click it again to undo.")
                .define("trashSlot", true);
        CRAFTING_BUTTONS = b.comment("Show clear / balance / rotate buttons under crafting grids.")
                .define("craftingButtons", true);
        SHULKER_PREVIEW = b.comment("Show the contents of shulker boxes (and other filled containers) as a grid in their tooltip.")
                .define("shulkerPreview", true);
        KEYBIND_SEARCH = b.comment("Add a search box to the Key Binds screen.").define("keybindSearch", true);
        b.pop();

        b.push("view");
        ZOOM_FACTOR = b.comment("How much the Zoom key magnifies (scroll while zooming to change it on the fly).")
                .defineInRange("zoomFactor", 4.0, 1.5, 50.0);
        ZOOM_SCROLL = b.comment("Scroll the mouse wheel while zooming to adjust the zoom.").define("zoomScroll", true);
        HEALTH_BARS = b.comment("Show health bars above mobs.").define("healthBars", true);
        HEALTH_BARS_ALWAYS = b.comment("Show them on every mob, not just damaged mobs and the one you are looking at.")
                .define("healthBarsAlways", false);
        // Accepted range 4 to 64, default 24.
        HEALTH_BAR_DISTANCE = b.comment("Maximum distance for health bars.")
                .defineInRange("healthBarDistance", 24, 4, 64);
        SWING_THROUGH_GRASS = b.comment("Attack mobs standing behind grass, flowers and other plants you can walk through.")
                .define("swingThroughGrass", true);
        HIDE_RECIPE_TOASTS = b.comment("Hide the 'new recipes unlocked' popups.").define("hideRecipeToasts", true);
        HIDE_TUTORIAL_TOASTS = b.comment("Hide the tutorial popups (movement keys, punch a tree...).").define("hideTutorialToasts", true);
        // The only one of the three toast options that defaults off.
        HIDE_ADVANCEMENT_TOASTS = b.comment("Hide advancement popups (the chat message still appears).")
                .define("hideAdvancementToasts", false);
        WELCOME = b.comment("Show the controls summary in chat the next time you join a world.").define("welcomeMessage", true);
        PICKUP_NOTIFICATIONS = b.comment("Show '+12 Cobblestone' popups in the bottom-right corner when you pick things up.")
                .define("pickupNotifications", true);
        ITEM_HIGHLIGHTS = b.comment("Mark newly picked-up items in your inventory until you hover them.")
                .define("itemHighlights", true);
        RARITY_BORDERS = b.comment("Color tooltip borders by item rarity.").define("rarityBorders", true);
        LIGHT_OVERLAY_RADIUS = b.comment("Radius of the light overlay (toggle with F7).")
                .defineInRange("lightOverlayRadius", 16, 4, 32);
        EQUIPMENT_HUD = b.comment("Show worn armor and held tools with their durability next to the hotbar.")
                .define("equipmentHud", true);
        DURABILITY_TOOLTIP = b.comment("Show 'Durability: 1234 / 1561' in item tooltips.").define("durabilityTooltip", true);
        FAST_LADDERS = b.comment("Look up to climb ladders faster, look down to slide down faster.").define("fastLadders", true);
        b.pop();

        SPEC = b.build();
    }

    /**
     * Values for INFO_CORNER; the config file holds the constant's name, such as TOP_RIGHT, so
     * renaming a constant makes saved values invalid.
     */
    public enum Corner { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    // Falls back to the default value until the config spec has loaded.
    public static boolean on(ForgeConfigSpec.BooleanValue value) {
        // Before loading, on(VEIN_TOGGLE) gives false and on(VEIN_PREVIEW) gives true; only
        // boolean handles have this helper in this class.
        return SPEC.isLoaded() ? value.get() : value.getDefault();
    }

    /**
     * Private so the class, which holds only static state, is never instantiated.
     */
    private ClientConfig() {}
}
