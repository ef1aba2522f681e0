// Stand-in for Minecraft's Language (plain, not the game's code).
package net.minecraft.locale;

import com.google.gson.JsonElement;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.FileToIdConverter;

/** The en_us table: every assets/<ns>/lang/en_us.json on the classpath, over the few vanilla names the mod shows. */
public class Language {
    private static Map<String, String> table;

    private static synchronized Map<String, String> table() {
        if (table == null) {
            Map<String, String> t = new HashMap<>();
            String[] vanilla = {
                "biome.minecraft.plains", "Plains", "biome.minecraft.forest", "Forest",
                "biome.minecraft.desert", "Desert", "biome.minecraft.taiga", "Taiga",
                "biome.minecraft.ocean", "Ocean", "biome.minecraft.jungle", "Jungle",
                "biome.minecraft.savanna", "Savanna", "biome.minecraft.swamp", "Swamp",
                "biome.minecraft.snowy_plains", "Snowy Plains", "biome.minecraft.badlands", "Badlands",
                "biome.minecraft.dark_forest", "Dark Forest", "biome.minecraft.mushroom_fields", "Mushroom Fields",
                "block.minecraft.bed.no_sleep", "You can sleep only at night or during thunderstorms",
                "block.minecraft.bed.not_safe", "You may not rest now; there are monsters nearby",
            };
            for (int i = 0; i < vanilla.length; i += 2) t.put(vanilla[i], vanilla[i + 1]);
            new FileToIdConverter("lang", ".json").listJson("assets").forEach((id, files) -> {
                if (id.m_135815_().equals("en_us")) {
                    for (JsonElement json : files) {
                        json.getAsJsonObject().entrySet().forEach(e -> t.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            });
            table = t;
        }
        return table;
    }

    public static boolean has(String key) {
        return table().containsKey(key);
    }

    // the text for key, or the key itself
    public static String get(String key) {
        return table().getOrDefault(key, key);
    }
}
