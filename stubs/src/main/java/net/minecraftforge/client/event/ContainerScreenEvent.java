// Stand-in for Forge's ContainerScreenEvent (plain, not the game's code).
package net.minecraftforge.client.event;

public class ContainerScreenEvent extends net.minecraftforge.eventbus.api.Event {

    public static class Render extends ContainerScreenEvent {

        public static class Foreground extends Render {
        }

        public static class Background extends Render {
        }
    }
}
