/*
 * Adds a filter box to the top right of the key binds screen, but only when the ClientConfig
 * toggle is on and the reflected key field resolved. After each init it copies the list's full
 * entry set, and every text change rebuilds the visible entries from that copy. A key entry stays
 * if its bind name, its category name or its bound key's name contains the query. A category
 * header is added only just before its first surviving entry, so categories with no matches
 * disappear.
 */
package net.valreren.smoothsurvival.client.controls;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.controls.KeyBindsList;
import net.minecraft.client.gui.screens.controls.KeyBindsScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ClientConfig;
import net.valreren.smoothsurvival.util.Reflection;

/** Adds a search box to the vanilla key binds screen. */
public final class KeybindSearch {

    /**
     * Resolved once when the class loads. A null KEY turns off the whole feature, while a null
     * CATEGORY_NAME only stops category names from matching.
     */
    private static final Field KEY = Reflection.field(KeyBindsList.KeyEntry.class, "f_193910_");
    private static final Field CATEGORY_NAME = Reflection.field(KeyBindsList.CategoryEntry.class, "f_193882_");

    private KeybindSearch() {}

    @SubscribeEvent
    public static void onInit(ScreenEvent.Init.Post event) {
        if (!(event.getScreen() instanceof KeyBindsScreen screen) || !ClientConfig.on(ClientConfig.KEYBIND_SEARCH)
                || KEY == null) return;
        KeyBindsList list = null;
        // If several KeyBindsList children exist, the last one found is used.
        for (GuiEventListener child : screen.m_6702_()) {
            if (child instanceof KeyBindsList found) list = found;
        }
        if (list == null) return;
        // An effectively final copy of list, needed because the lambda below captures it.
        KeyBindsList target = list;
        // The snapshot has to be a separate copy, because filter clears the live children list
        // that this copy is rebuilt from.
        List<KeyBindsList.Entry> all = new ArrayList<>(list.m_6702_());

        Minecraft mc = Minecraft.m_91087_();
        // The box fits between the centred title and the right edge, between 60 and 150 pixels
        // wide. With a 400-pixel screen and a 100-pixel title, titleRight is 258, the width is 134
        // and the box starts at x = 258.
        int titleRight = screen.f_96543_ / 2 + mc.f_91062_.m_92852_(screen.m_96636_()) / 2 + 8;
        int width = Math.max(60, Math.min(150, screen.f_96543_ - titleRight - 8));
        EditBox box = new EditBox(mc.f_91062_, screen.f_96543_ - width - 8, 3, width, 14,
                Component.m_237115_("gui.smoothsurvival.search_keys"));
        box.m_257771_(Component.m_237115_("gui.smoothsurvival.search_keys")
                .m_130940_(ChatFormatting.DARK_GRAY));
        box.m_94151_(text -> filter(target, all, text));
        event.addListener(box);
    }

    private static void filter(KeyBindsList list, List<KeyBindsList.Entry> all, String text) {
        String query = text.trim().toLowerCase(Locale.ROOT);
        List<KeyBindsList.Entry> shown = new ArrayList<>();
        // The header is held back until an entry under it passes the filter, then added once and
        // cleared.
        KeyBindsList.Entry header = null;
        String category = "";
        for (KeyBindsList.Entry entry : all) {
            if (entry instanceof KeyBindsList.CategoryEntry categoryEntry) {
                header = entry;
                category = categoryName(categoryEntry);
                continue;
            }
            // Entries that are neither headers nor key entries, and key entries whose mapping
            // cannot be read, are never filtered out.
            KeyMapping key = entry instanceof KeyBindsList.KeyEntry keyEntry ? key(keyEntry) : null;
            if (!query.isEmpty() && key != null && !matches(key, category, query)) continue;
            if (header != null) {
                shown.add(header);
                header = null;
            }
            shown.add(entry);
        }
        // Changes the list's children in place; the initial snapshot taken when the box was added
        // still holds every entry.
        list.m_6702_().clear();
        list.m_6702_().addAll(shown);
        list.m_93410_(0); // stale scroll offsets point at nothing
    }

    /** Matches the translated bind name, its category name, or the bound key's name. */
    private static boolean matches(KeyMapping key, String category, String query) {
        return I18n.m_118938_(key.m_90860_()).toLowerCase(Locale.ROOT).contains(query)
                || category.contains(query)
                || key.m_90863_().getString().toLowerCase(Locale.ROOT).contains(query);
    }

    @Nullable
    private static KeyMapping key(KeyBindsList.KeyEntry entry) {
        try {
            return (KeyMapping) KEY.get(entry);
        } catch (IllegalAccessException e) {
            // A failed read returns null, and filter then keeps the entry visible.
            return null;
        }
    }

    private static String categoryName(KeyBindsList.CategoryEntry entry) {
        try {
            // Without a field handle, or if the read fails, the empty name never contains a
            // non-empty query, so only names and keys match.
            return CATEGORY_NAME == null ? "" :
                    ((Component) CATEGORY_NAME.get(entry)).getString().toLowerCase(Locale.ROOT);
        } catch (IllegalAccessException e) {
            return "";
        }
    }
}
