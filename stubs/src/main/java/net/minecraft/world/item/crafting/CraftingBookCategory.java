// Stand-in for Minecraft's CraftingBookCategory (plain, not the game's code).
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    BUILDING, REDSTONE, EQUIPMENT, MISC;

    // from a recipe's "category", MISC when absent
    static CraftingBookCategory of(com.google.gson.JsonObject json) {
        return json.has("category") ? valueOf(json.get("category").getAsString().toUpperCase(java.util.Locale.ROOT)) : MISC;
    }
}
