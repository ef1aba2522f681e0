// Stand-in for Minecraft's KeyBindsList (plain, not the game's code).
package net.minecraft.client.gui.screens.controls;

public class KeyBindsList extends net.minecraft.client.gui.components.ObjectSelectionList<KeyBindsList.Entry> {

    public static class Entry extends net.minecraft.client.gui.components.ObjectSelectionList.Entry<KeyBindsList.Entry> {
    }

    public static class KeyEntry extends Entry {
    }

    public static class CategoryEntry extends Entry {
    }
}
