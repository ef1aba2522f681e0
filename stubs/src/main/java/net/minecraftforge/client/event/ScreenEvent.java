// Stand-in for Forge's ScreenEvent (plain, not the game's code).
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Cancelable;

public class ScreenEvent extends net.minecraftforge.eventbus.api.Event {
    private final Screen screen;

    public ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    /** Around the screen's init: widgets added here join the screen. */
    public static class Init extends ScreenEvent {
        public Init(Screen screen) {
            super(screen);
        }

        public List<GuiEventListener> getListenersList() {
            return List.copyOf(getScreen().m_6702_());
        }

        public void addListener(GuiEventListener listener) {
            getScreen().addEventWidget(listener);
        }

        @Cancelable
        public static class Pre extends Init {
            public Pre(Screen screen) {
                super(screen);
            }
        }

        public static class Post extends Init {
            public Post(Screen screen) {
                super(screen);
            }
        }
    }

    public static class Render extends ScreenEvent {
        private final GuiGraphics graphics;

        /**
         * mouseX, mouseY and partialTick are dropped in this stub, unlike Forge, whose render
         * event exposes them.
         */
        public Render(Screen screen, GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            super(screen);
            this.graphics = graphics;
        }

        public GuiGraphics getGuiGraphics() {
            return graphics;
        }

        @Cancelable
        public static class Pre extends Render {
            public Pre(Screen screen, GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
                super(screen, graphics, mouseX, mouseY, partialTick);
            }
        }

        public static class Post extends Render {
            public Post(Screen screen, GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
                super(screen, graphics, mouseX, mouseY, partialTick);
            }
        }
    }

    public static class MouseInput extends ScreenEvent {
        private final double mouseX, mouseY;

        public MouseInput(Screen screen, double mouseX, double mouseY) {
            super(screen);
            this.mouseX = mouseX;
            this.mouseY = mouseY;
        }

        public double getMouseX() {
            return mouseX;
        }

        public double getMouseY() {
            return mouseY;
        }
    }

    public static class MouseScrolled extends MouseInput {
        private final double delta;

        public MouseScrolled(Screen screen, double mouseX, double mouseY, double delta) {
            super(screen, mouseX, mouseY);
            this.delta = delta;
        }

        public double getScrollDelta() {
            return delta;
        }

        @Cancelable
        public static class Pre extends MouseScrolled {
            public Pre(Screen screen, double mouseX, double mouseY, double delta) {
                super(screen, mouseX, mouseY, delta);
            }
        }
    }

    public static class MouseDragged extends MouseInput {
        private final int button;

        /**
         * dragX and dragY are dropped in this stub, unlike Forge, whose drag event exposes both.
         */
        public MouseDragged(Screen screen, double mouseX, double mouseY, int button, double dragX, double dragY) {
            super(screen, mouseX, mouseY);
            this.button = button;
        }

        public int getMouseButton() {
            return button;
        }

        @Cancelable
        public static class Pre extends MouseDragged {
            public Pre(Screen screen, double mouseX, double mouseY, int button, double dragX, double dragY) {
                super(screen, mouseX, mouseY, button, dragX, dragY);
            }
        }
    }

    public static class MouseButtonPressed extends MouseInput {
        private final int button;

        public MouseButtonPressed(Screen screen, double mouseX, double mouseY, int button) {
            super(screen, mouseX, mouseY);
            this.button = button;
        }

        public int getButton() {
            return button;
        }

        @Cancelable
        public static class Pre extends MouseButtonPressed {
            public Pre(Screen screen, double mouseX, double mouseY, int button) {
                super(screen, mouseX, mouseY, button);
            }
        }
    }

    public static class MouseButtonReleased extends MouseInput {
        private final int button;

        public MouseButtonReleased(Screen screen, double mouseX, double mouseY, int button) {
            super(screen, mouseX, mouseY);
            this.button = button;
        }

        public int getButton() {
            return button;
        }

        @Cancelable
        public static class Pre extends MouseButtonReleased {
            public Pre(Screen screen, double mouseX, double mouseY, int button) {
                super(screen, mouseX, mouseY, button);
            }
        }
    }

    public static class KeyPressed extends ScreenEvent {
        private final int keyCode, scanCode;

        /**
         * modifiers is dropped in this stub, unlike Forge, whose key event exposes it.
         */
        public KeyPressed(Screen screen, int keyCode, int scanCode, int modifiers) {
            super(screen);
            this.keyCode = keyCode;
            this.scanCode = scanCode;
        }

        public int getKeyCode() {
            return keyCode;
        }

        public int getScanCode() {
            return scanCode;
        }

        @Cancelable
        public static class Pre extends KeyPressed {
            public Pre(Screen screen, int keyCode, int scanCode, int modifiers) {
                super(screen, keyCode, scanCode, modifiers);
            }
        }
    }

    public static class Closing extends ScreenEvent {
        public Closing(Screen screen) {
            super(screen);
        }
    }
}
