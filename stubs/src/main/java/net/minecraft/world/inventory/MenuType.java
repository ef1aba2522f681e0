// Stand-in for Minecraft's MenuType (plain, not the game's code).
package net.minecraft.world.inventory;

// A kind of menu, which tells the client which screen shows it.
public class MenuType<T extends AbstractContainerMenu> {
    // GENERIC_9x1 .. GENERIC_9x6
    public static final MenuType<ChestMenu> f_39957_ = new MenuType<>();
    public static final MenuType<ChestMenu> f_39958_ = new MenuType<>();
    public static final MenuType<ChestMenu> f_39959_ = new MenuType<>();
    public static final MenuType<ChestMenu> f_39960_ = new MenuType<>();
    public static final MenuType<ChestMenu> f_39961_ = new MenuType<>();
    public static final MenuType<ChestMenu> f_39962_ = new MenuType<>();
    // CRAFTING
    public static final MenuType<CraftingMenu> f_39968_ = new MenuType<>();
    // MERCHANT
    public static final MenuType<MerchantMenu> f_39975_ = new MenuType<>();
}
