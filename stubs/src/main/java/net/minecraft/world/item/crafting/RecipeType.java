// Stand-in for Minecraft's RecipeType (plain, not the game's code).
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    // CRAFTING
    RecipeType<CraftingRecipe> f_44107_ = m_44119_("crafting");

    // register(name): a type known by its name
    static <T extends Recipe<?>> RecipeType<T> m_44119_(String name) {
        return new RecipeType<>() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
