// Stand-in for Minecraft's Ingredient (plain, not the game's code).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Matches a stack whose item is one of the items or in one of the item tags. */
public class Ingredient implements Predicate<ItemStack> {
    // EMPTY: matches only an empty slot
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());
    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    @Override
    public boolean test(ItemStack stack) {
        // A null stack matches the empty ingredient here, whereas the game's test returns false
        // for null.
        if (stack == null || stack.m_41619_()) return m_43947_();
        return items.stream().anyMatch(stack::m_150930_) || tags.stream().anyMatch(stack::m_204117_);
    }

    public boolean m_43947_() { // isEmpty
        return items.isEmpty() && tags.isEmpty();
    }

    static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return item;
    }

    // fromJson: {"item": id}, {"tag": id} or an array of those
    public static Ingredient m_43917_(JsonElement json) {
        List<String> values = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject o = e.getAsJsonObject();
            values.add(o.has("tag") ? "#" + o.get("tag").getAsString() : o.get("item").getAsString());
        }
        return of(values);
    }

    private static Ingredient of(List<String> values) {
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        for (String v : values) {
            if (v.startsWith("#")) tags.add(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(v.substring(1))));
            else items.add(item(v));
        }
        return new Ingredient(items, tags);
    }

    // toNetwork: item ids and "#tag" ids
    public void m_43923_(FriendlyByteBuf buf) {
        // Sends id strings with tags unresolved; the game instead sends the matching item stacks,
        // with tags already expanded.
        List<String> values = new ArrayList<>();
        items.forEach(i -> values.add(ForgeRegistries.ITEMS.getKey(i).toString()));
        tags.forEach(t -> values.add("#" + t.f_203868_()));
        buf.m_236828_(values, FriendlyByteBuf::m_130070_);
    }

    // fromNetwork
    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        return of(buf.m_236845_(FriendlyByteBuf::m_130277_));
    }
}
