// Stand-in for Forge's ContainerScreenEvent (plain, not the game's code).
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class ContainerScreenEvent extends net.minecraftforge.eventbus.api.Event {
    private final AbstractContainerScreen<?> screen;

    public ContainerScreenEvent(AbstractContainerScreen<?> screen) {
        this.screen = screen;
    }

    public AbstractContainerScreen<?> getContainerScreen() {
        return screen;
    }

    public static class Render extends ContainerScreenEvent {
        private final GuiGraphics graphics;

        /**
         * mouseX and mouseY are dropped in this stub, unlike Forge, whose render event exposes
         * both.
         */
        public Render(AbstractContainerScreen<?> screen, GuiGraphics graphics, int mouseX, int mouseY) {
            super(screen);
            this.graphics = graphics;
        }

        public GuiGraphics getGuiGraphics() {
            return graphics;
        }

        /** Posted with the pose moved to the panel's top-left, after slots and labels. */
        public static class Foreground extends Render {
            public Foreground(AbstractContainerScreen<?> screen, GuiGraphics graphics, int mouseX, int mouseY) {
                super(screen, graphics, mouseX, mouseY);
            }
        }

        public static class Background extends Render {
            public Background(AbstractContainerScreen<?> screen, GuiGraphics graphics, int mouseX, int mouseY) {
                super(screen, graphics, mouseX, mouseY);
            }
        }
    }
}
