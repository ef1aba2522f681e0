// Stand-in for Minecraft's ShapedRecipe (plain, not the game's code).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A width x height pattern of ingredients, matched anywhere in the grid, also mirrored. */
public class ShapedRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final String group;
    private final CraftingBookCategory category;
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height,
                        NonNullList<Ingredient> ingredients, ItemStack result) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
    }

    @Override
    public boolean m_5818_(CraftingContainer grid, Level level) {
        for (int x = 0; x <= grid.m_39347_() - width; x++) {
            for (int y = 0; y <= grid.m_39346_() - height; y++) {
                if (matches(grid, x, y, false) || matches(grid, x, y, true)) return true;
            }
        }
        return false;
    }

    private boolean matches(CraftingContainer grid, int ox, int oy, boolean mirror) {
        for (int x = 0; x < grid.m_39347_(); x++) {
            for (int y = 0; y < grid.m_39346_(); y++) {
                int rx = x - ox, ry = y - oy;
                Ingredient want = rx < 0 || ry < 0 || rx >= width || ry >= height ? Ingredient.f_43901_
                        : ingredients.get((mirror ? width - 1 - rx : rx) + ry * width);
                if (!want.test(grid.m_8020_(x + y * grid.m_39347_()))) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) {
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int w, int h) {
        return w >= width && h >= height;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
        return result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeSerializer.f_44076_;
    }

    @Override
    public CraftingBookCategory m_245232_() {
        return category;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    // itemStackFromJson: {"item": id, "count": n, "nbt": {...} or "{...}"}
    public static ItemStack m_151274_(JsonObject json) {
        ItemStack stack = new ItemStack(Ingredient.item(json.get("item").getAsString()),
                json.has("count") ? json.get("count").getAsInt() : 1);
        if (json.has("nbt")) {
            JsonElement nbt = json.get("nbt");
            // A string value is read with the JSON parser here, not with the game's SNBT parser.
            stack.m_41784_().m_128391_((CompoundTag) nbt(nbt.isJsonPrimitive() ? JsonParser.parseString(nbt.getAsString()) : nbt));
        }
        return stack;
    }

    private static Tag nbt(JsonElement json) {
        if (json.isJsonObject()) {
            CompoundTag tag = new CompoundTag();
            json.getAsJsonObject().entrySet().forEach(e -> tag.m_128365_(e.getKey(), nbt(e.getValue())));
            return tag;
        }
        if (json.isJsonArray()) {
            ListTag list = new ListTag();
            json.getAsJsonArray().forEach(e -> list.add(nbt(e)));
            return list;
        }
        var p = json.getAsJsonPrimitive();
        CompoundTag box = new CompoundTag();
        if (p.isBoolean()) box.m_128379_("v", p.getAsBoolean());
        else if (!p.isNumber()) return new StringTag(p.getAsString());
        else if (p.getAsString().matches("-?\\d+")) box.m_128405_("v", p.getAsInt());
        else box.m_128347_("v", p.getAsDouble());
        return box.m_128423_("v");
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        @Override
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Map<Character, Ingredient> key = new HashMap<>();
            key.put(' ', Ingredient.f_43901_);
            // Takes the first character of each key, where the game rejects keys that are not one
            // character long and rejects a key for the reserved space.
            json.getAsJsonObject("key").entrySet().forEach(e -> key.put(e.getKey().charAt(0), Ingredient.m_43917_(e.getValue())));
            var pattern = json.getAsJsonArray("pattern");
            // Width comes from the first row, and rows are not checked for equal width, the 3x3
            // limit or unused keys, all of which the game rejects; empty outer rows and columns
            // are not trimmed as the game does.
            int height = pattern.size(), width = pattern.get(0).getAsString().length();
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            for (int y = 0; y < height; y++) {
                String row = pattern.get(y).getAsString();
                for (int x = 0; x < width; x++) {
                    Ingredient i = key.get(row.charAt(x));
                    if (i == null) throw new IllegalArgumentException("Undefined symbol '" + row.charAt(x) + "' in " + id);
                    ingredients.set(x + y * width, i);
                }
            }
            String group = json.has("group") ? json.get("group").getAsString() : "";
            return new ShapedRecipe(id, group, CraftingBookCategory.of(json), width, height, ingredients,
                    m_151274_(json.getAsJsonObject("result")));
        }

        @Override
        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            String group = buf.m_130277_();
            CraftingBookCategory category = buf.m_130066_(CraftingBookCategory.class);
            int width = buf.m_130242_(), height = buf.m_130242_();
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            ingredients.replaceAll(i -> Ingredient.m_43940_(buf));
            return new ShapedRecipe(id, group, category, width, height, ingredients, buf.m_130267_());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapedRecipe r) {
            buf.m_130070_(r.group);
            buf.m_130068_(r.category);
            buf.m_130130_(r.width);
            buf.m_130130_(r.height);
            r.ingredients.forEach(i -> i.m_43923_(buf));
            buf.m_130055_(r.result);
        }
    }
}
