// Stand-in for Minecraft's Tooltip (plain, not the game's code).
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.network.chat.Component;

public class Tooltip {
    private final Component message;

    private Tooltip(Component message) {
        this.message = message;
    }

    public static Tooltip m_257550_(Component message) { // create
        return new Tooltip(message);
    }

    /** The lines shown when the widget is hovered. */
    public List<Component> m_257408_() {
        return List.of(message);
    }
}
