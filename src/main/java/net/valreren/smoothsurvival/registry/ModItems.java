/*
 * Declares the mod's items in one deferred register and sorts them into two creative tabs. Three
 * are block items that wrap blocks from ModBlocks, and the rest are standalone items. addToTabs is
 * meant to receive the tab-building event and hands each RegistryObject to the tab whose key
 * matches.
 */
package net.valreren.smoothsurvival.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.valreren.smoothsurvival.feature.backpack.BackpackItem;
import net.valreren.smoothsurvival.feature.compass.ExplorerCompassItem;
import net.valreren.smoothsurvival.feature.rest.SleepingBagItem;

public final class ModItems {

    /**
     * Every item id here gets the smoothsurvival namespace, so "elevator" becomes
     * smoothsurvival:elevator.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "smoothsurvival");

    // Block items
    public static final RegistryObject<BlockItem> ELEVATOR =
            ITEMS.register("elevator", () -> new BlockItem(ModBlocks.ELEVATOR.get(), new Item.Properties()));

    /**
     * The waystone is the only item here built as DoubleHighBlockItem rather than plain BlockItem,
     * and it is marked Rarity.UNCOMMON.
     */
    public static final RegistryObject<DoubleHighBlockItem> WAYSTONE =
            ITEMS.register("waystone", () -> new DoubleHighBlockItem(
                    ModBlocks.WAYSTONE.get(), new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<BlockItem> MEGA_TORCH =
            ITEMS.register("mega_torch", () -> new BlockItem(ModBlocks.MEGA_TORCH.get(),
                    new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    // Explorer compass
    public static final RegistryObject<ExplorerCompassItem> EXPLORER_COMPASS =
            ITEMS.register("explorer_compass",
                    () -> new ExplorerCompassItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    // Backpacks, each tier passing a larger row count
    public static final RegistryObject<BackpackItem> LEATHER_BACKPACK =
            ITEMS.register("leather_backpack", () -> new BackpackItem(3, new Item.Properties().m_41487_(1)));
    /**
     * Passes 4 rows, one more than leather's 3.
     */
    public static final RegistryObject<BackpackItem> IRON_BACKPACK =
            ITEMS.register("iron_backpack", () -> new BackpackItem(4, new Item.Properties().m_41487_(1)));
    /**
     * Passes 5 rows, and only this tier and diamond set a rarity other than the default.
     */
    public static final RegistryObject<BackpackItem> GOLD_BACKPACK =
            ITEMS.register("gold_backpack", () -> new BackpackItem(5, new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    /**
     * Passes 6 rows, twice the leather count, and marks the item Rarity.RARE.
     */
    public static final RegistryObject<BackpackItem> DIAMOND_BACKPACK =
            ITEMS.register("diamond_backpack", () -> new BackpackItem(6, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));

    // Sleeping bag
    public static final RegistryObject<SleepingBagItem> SLEEPING_BAG =
            ITEMS.register("sleeping_bag", () -> new SleepingBagItem(new Item.Properties().m_41487_(1)));

    private ModItems() {
    }

    /**
     * The two key checks are independent ifs: a tab matching neither key receives nothing. A
     * matching tab gets its items offered in the order of the accept calls.
     */
    public static void addToTabs(BuildCreativeModeTabContentsEvent event) {
        // The first key receives the three block items.
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.accept(ELEVATOR);
            event.accept(WAYSTONE);
            event.accept(MEGA_TORCH);
        }
        // The second key receives the compass, all four backpacks and the sleeping bag.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(EXPLORER_COMPASS);
            event.accept(LEATHER_BACKPACK);
            event.accept(IRON_BACKPACK);
            event.accept(GOLD_BACKPACK);
            event.accept(DIAMOND_BACKPACK);
            event.accept(SLEEPING_BAG);
        }
    }
}
