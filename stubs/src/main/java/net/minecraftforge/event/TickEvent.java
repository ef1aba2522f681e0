// Stand-in for Forge's TickEvent (plain, not the game's code).
package net.minecraftforge.event;

public class TickEvent extends net.minecraftforge.eventbus.api.Event {

    public enum Phase {
        ;
    }

    public static class ClientTickEvent extends TickEvent {
    }

    public static class ServerTickEvent extends TickEvent {
    }

    public static class PlayerTickEvent extends TickEvent {
    }

    public static class LevelTickEvent extends TickEvent {
    }
}
