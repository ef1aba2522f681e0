// Stand-in for Minecraft's I18n (plain, not the game's code).
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;

public class I18n {
    public static boolean m_118936_(String key) { // exists
        return Language.has(key);
    }

    public static String m_118938_(String key, Object... args) { // get
        String text = Language.get(key);
        return args.length == 0 ? text : String.format(text, args);
    }
}
