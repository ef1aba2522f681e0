// Stand-in for Minecraft's ObjectSelectionList, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.components;

public class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractWidget {

    public static class Entry<E extends ObjectSelectionList.Entry<E>> implements net.minecraft.client.gui.components.events.GuiEventListener {
    }
}
