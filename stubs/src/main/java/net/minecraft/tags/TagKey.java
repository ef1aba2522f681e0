// Stand-in for Minecraft's TagKey (plain, not the game's code).
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A named tag of a registry (registry, location); one object per pair. The static side is the tag
 * registry: built-in vanilla/forge contents, then every data/<ns>/tags/<kind>/<path>.json on the classpath.
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) {
    private static final Map<TagKey<?>, TagKey<?>> INTERNED = new ConcurrentHashMap<>();
    // registry location -> tag location -> resolved member ids
    private static final Map<ResourceLocation, Map<ResourceLocation, Set<ResourceLocation>>> LOADED = new ConcurrentHashMap<>();

    // create(registry, location)
    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) INTERNED.computeIfAbsent(new TagKey<>(registry, location), k -> k);
    }

    public static boolean contains(TagKey<?> tag, ResourceLocation id) {
        return members(tag).contains(id);
    }

    /** The ids in the tag, nested tags resolved. */
    public static Set<ResourceLocation> members(TagKey<?> tag) {
        // A tag's members are kept on the key's static side here. In the game a key holds no
        // members, and they are looked up through the registry.
        return tags(tag.f_203867_).getOrDefault(tag.f_203868_, Set.of());
    }

    /** Every tag of that registry holding id. */
    public static <T> Stream<TagKey<T>> tagsOf(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) {
        return tags(registry).entrySet().stream().filter(e -> e.getValue().contains(id))
                .map(e -> m_203882_(registry, e.getKey()));
    }

    private static Map<ResourceLocation, Set<ResourceLocation>> tags(ResourceKey<?> registry) {
        return LOADED.computeIfAbsent(registry.m_135782_(), TagKey::load);
    }

    private static Map<ResourceLocation, Set<ResourceLocation>> load(ResourceLocation registry) {
        String kind = registry.m_135815_().contains("/") ? registry.m_135815_() : registry.m_135815_() + "s";
        Map<ResourceLocation, List<String>> raw = new HashMap<>();
        for (String line : VanillaTags.lines()) {
            String[] w = line.split(" ");
            if (w[0].contains(kind)) raw.put(new ResourceLocation(w[1]), new ArrayList<>(List.of(w).subList(2, w.length)));
        }
        new FileToIdConverter("tags/" + kind, ".json").listJson("data").forEach((id, files) -> {
            for (JsonElement file : files) {
                JsonObject json = file.getAsJsonObject();
                List<String> values = raw.computeIfAbsent(id, k -> new ArrayList<>());
                if (json.has("replace") && json.get("replace").getAsBoolean()) values.clear();
                for (JsonElement v : json.getAsJsonArray("values")) {
                    values.add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString());
                }
            }
        });
        Map<ResourceLocation, Set<ResourceLocation>> out = new HashMap<>();
        for (ResourceLocation id : raw.keySet()) resolve(id, raw, out, new LinkedHashSet<>());
        return out;
    }

    private static Set<ResourceLocation> resolve(ResourceLocation id, Map<ResourceLocation, List<String>> raw,
                                                 Map<ResourceLocation, Set<ResourceLocation>> out, Set<ResourceLocation> visiting) {
        Set<ResourceLocation> done = out.get(id);
        // A tag that is reached again while it is still being resolved, or one that is never
        // defined, adds nothing here. The game's tag loader reports such tags as errors.
        if (done != null || !visiting.add(id)) return done == null ? Set.of() : done;
        Set<ResourceLocation> members = new LinkedHashSet<>();
        for (String v : raw.getOrDefault(id, List.of())) {
            if (v.startsWith("#")) members.addAll(resolve(new ResourceLocation(v.substring(1)), raw, out, visiting));
            else members.add(new ResourceLocation(v));
        }
        out.put(id, members);
        return members;
    }
}
