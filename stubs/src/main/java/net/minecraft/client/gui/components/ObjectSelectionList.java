// Stand-in for Minecraft's ObjectSelectionList (plain, not the game's code).
package net.minecraft.client.gui.components;

public class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractWidget {

    public static class Entry<E extends ObjectSelectionList.Entry<E>> implements net.minecraft.client.gui.components.events.GuiEventListener {
    }
}
