// Stand-in for Minecraft's Language (plain, not the game's code).
package net.minecraft.locale;

import com.google.gson.JsonElement;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.FileToIdConverter;

/** The en_us table: every assets/<ns>/lang/en_us.json on the classpath, over the few vanilla texts the mod shows. */
public class Language {
    private static Map<String, String> table;

    private static synchronized Map<String, String> table() {
        if (table == null) {
            Map<String, String> t = new HashMap<>();
            String[] vanilla = {
                "block.minecraft.bed.no_sleep", "You can sleep only at night or during thunderstorms",
                "block.minecraft.bed.not_safe", "You may not rest now; there are monsters nearby",
                "enchantment.level.1", "I", "enchantment.level.2", "II", "enchantment.level.3", "III",
                "enchantment.level.4", "IV", "enchantment.level.5", "V",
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
        // Any key shaped like a vanilla name counts as present here, and get spells it from its
        // id, so a name the game writes otherwise differs (block.minecraft.tnt gives Tnt here, TNT
        // in game).
        return table().containsKey(key) || VANILLA_NAME.matcher(key).matches();
    }

    /** Vanilla names, e.g. item.minecraft.iron_pickaxe, read as their words: Iron Pickaxe. */
    private static final java.util.regex.Pattern VANILLA_NAME =
            java.util.regex.Pattern.compile("(item|block|entity|biome|enchantment)\\.minecraft\\.([a-z_]+)");

    // the text for key, or the key itself
    public static String get(String key) {
        String text = table().get(key);
        java.util.regex.Matcher name = VANILLA_NAME.matcher(key);
        if (text != null || !name.matches()) return text != null ? text : key;
        StringBuilder words = new StringBuilder();
        for (String word : name.group(2).split("_")) words.append(words.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return words.toString();
    }
}
