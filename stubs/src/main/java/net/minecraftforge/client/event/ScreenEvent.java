// Stand-in for Forge's ScreenEvent (plain, not the game's code).
package net.minecraftforge.client.event;

public class ScreenEvent extends net.minecraftforge.eventbus.api.Event {

    public static class Init extends ScreenEvent {

        public static class Pre extends Init {
        }

        public static class Post extends Init {
        }
    }

    public static class Render extends ScreenEvent {

        public static class Pre extends Render {
        }

        public static class Post extends Render {
        }
    }

    public static class MouseScrolled extends ScreenEvent {

        public static class Pre extends MouseScrolled {
        }
    }

    public static class MouseDragged extends ScreenEvent {

        public static class Pre extends MouseDragged {
        }
    }

    public static class MouseButtonPressed extends ScreenEvent {

        public static class Pre extends MouseButtonPressed {
        }
    }

    public static class MouseButtonReleased extends ScreenEvent {

        public static class Pre extends MouseButtonReleased {
        }
    }

    public static class KeyPressed extends ScreenEvent {

        public static class Pre extends KeyPressed {
        }
    }

    public static class Closing extends ScreenEvent {
    }
}
