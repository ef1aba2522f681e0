// Stand-in for Minecraft's RecipeManager (plain, not the game's code).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Every data/<ns>/recipes/<path>.json on the classpath, read on first use by its type's serializer. */
public class RecipeManager {
    private Map<ResourceLocation, Recipe<?>> recipes;

    private synchronized Map<ResourceLocation, Recipe<?>> recipes() {
        if (recipes == null) {
            recipes = new LinkedHashMap<>();
            // Reads lazily from the classpath on the first call, where the game loads recipes on
            // each data reload.
            FileToIdConverter.m_246568_("recipes").listJson("data").forEach((id, files) -> {
                JsonObject json = files.get(0).getAsJsonObject();
                String type = json.get("type").getAsString();
                RecipeSerializer<?> serializer = type.equals("minecraft:crafting_shaped") ? RecipeSerializer.f_44076_
                        : ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
                try {
                    // An unknown type is skipped silently here; the game logs it as an invalid
                    // recipe type.
                    if (serializer != null) recipes.put(id, serializer.m_6729_(id, json));
                } catch (RuntimeException e) {
                    System.err.println("Skipping recipe " + id + ": " + e.getMessage());
                }
            });
        }
        return recipes;
    }

    // byKey
    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) {
        return Optional.ofNullable(recipes().get(id));
    }

    // getAllRecipesFor(type)
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return recipes().values().stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).toList();
    }

    // getRecipeFor(type, container, level): the first that matches
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }
}
