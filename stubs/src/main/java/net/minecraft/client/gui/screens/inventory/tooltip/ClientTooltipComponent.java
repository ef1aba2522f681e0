// Stand-in for Minecraft's ClientTooltipComponent (plain, not the game's code).
package net.minecraft.client.gui.screens.inventory.tooltip;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

/** One part of a drawn tooltip: a text line or an image drawn by a registered factory. */
public interface ClientTooltipComponent {
    /** Factories by tooltip data class, filled by RegisterClientTooltipComponentFactoriesEvent. */
    Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();

    int m_142103_(); // getHeight

    int m_142069_(Font font); // getWidth

    default void m_142440_(Font font, int x, int y, GuiGraphics g) { // renderText
    }

    default void m_183452_(Font font, int x, int y, GuiGraphics g) { // renderImage
    }

    static ClientTooltipComponent m_169948_(FormattedCharSequence text) { // create (text line)
        return new ClientTooltipComponent() {
            public int m_142103_() {
                return 10;
            }

            public int m_142069_(Font font) {
                return font.m_92724_(text);
            }

            public void m_142440_(Font font, int x, int y, GuiGraphics g) {
                g.m_280649_(font, text, x, y, -1, true);
            }
        };
    }

    static ClientTooltipComponent create(TooltipComponent data) {
        Function<TooltipComponent, ClientTooltipComponent> factory = FACTORIES.get(data.getClass());
        if (factory == null) throw new IllegalArgumentException("Unknown TooltipComponent " + data.getClass());
        return factory.apply(data);
    }
}
