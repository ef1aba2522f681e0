/*
 * Builds a waystone name by joining one random prefix from START with one random suffix from END.
 */
package net.valreren.smoothsurvival.feature.waystone;

import net.minecraft.util.RandomSource;

/** Generates pronounceable fantasy-ish place names like "Ashwood" or "Elderfall" for blank waystones. */
public final class WaystoneNames {

    private static final String[] START = {
            "Ash", "Oak", "Stone", "Bright", "Frost", "Raven", "Elder", "Wind", "Moss", "Iron", "Silver",
            "Thorn", "Amber", "Cedar", "Mist", "Wolf", "Sun", "Deep", "Red", "Grey", "Willow", "Copper",
            "Storm", "Pine",
    };

    private static final String[] END = {
            "ford", "mere", "hollow", "vale", "watch", "brook", "haven", "field", "crest", "wood", "fall",
            "reach", "stead", "cliff", "moor", "gate", "hill", "shire", "wick", "ridge",
    };

    private WaystoneNames() {}

    /**
     * With 24 prefixes and 20 suffixes there are 480 possible names, and nothing stops two
     * waystones from drawing the same one; indices 0 and 10, for example, give "Ash" + "fall" =
     * "Ashfall".
     */
    public static String random(RandomSource random) {
        return START[random.m_188503_(START.length)] + END[random.m_188503_(END.length)];
    }
}
