// Stand-in for Minecraft's KeyBindsList (plain, not the game's code).
package net.minecraft.client.gui.screens.controls;

import java.util.Arrays;
import java.util.Comparator;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;

/** Every registered key mapping, grouped under a header row per category. */
public class KeyBindsList extends ObjectSelectionList<KeyBindsList.Entry> {

    public KeyBindsList(KeyBindsScreen screen, Minecraft mc) {
        super(mc, screen.f_96543_, screen.f_96544_, 20, screen.f_96544_ - 32, 20);
        KeyMapping[] keys = mc.f_91066_.f_92059_.clone();
        // This stub sorts by category string only, while Minecraft sorts the mappings by their own
        // ordering, which is category rank and then name.
        Arrays.sort(keys, Comparator.comparing(KeyMapping::m_90858_));
        String category = null;
        for (KeyMapping key : keys) {
            if (!key.m_90858_().equals(category)) {
                category = key.m_90858_();
                m_7085_(new CategoryEntry(Component.m_237115_(category)));
            }
            m_7085_(new KeyEntry(key, Component.m_237115_(key.m_90860_())));
        }
    }

    @Override
    public int m_5759_() {
        return super.m_5759_() + 32;
    }

    public abstract static class Entry extends ObjectSelectionList.Entry<Entry> {
        @Override
        public Component m_142172_() {
            return Component.m_237119_();
        }
    }

    public static class CategoryEntry extends Entry {
        final Component f_193882_; // name

        public CategoryEntry(Component name) {
            f_193882_ = name;
        }

        @Override
        public void m_6311_(GuiGraphics g, int index, int top, int left, int width, int height, int mouseX, int mouseY,
                boolean hovered, float partialTick) {
            g.m_280653_(Minecraft.m_91087_().f_91062_, f_193882_, left + width / 2, top + height - 9 - 1, 0xFFFFFF);
        }
    }

    /**
     * This stub's row only draws the name and the bound key, while Minecraft's row also holds a
     * change button and a reset button.
     */
    public static class KeyEntry extends Entry {
        private final KeyMapping f_193910_; // key
        private final Component f_193911_; // name

        public KeyEntry(KeyMapping key, Component name) {
            f_193910_ = key;
            f_193911_ = name;
        }

        @Override
        public void m_6311_(GuiGraphics g, int index, int top, int left, int width, int height, int mouseX, int mouseY,
                boolean hovered, float partialTick) {
            Minecraft mc = Minecraft.m_91087_();
            g.m_280614_(mc.f_91062_, f_193911_, left + 90 - mc.f_91062_.m_92852_(f_193911_), top + height / 2 - 4, 0xFFFFFF, false);
            g.m_280614_(mc.f_91062_, f_193910_.m_90863_(), left + 105, top + height / 2 - 4, 0xFFFFFF, true);
        }
    }
}
