// Stand-in for Forge's BlockEvent (plain, not the game's code).
package net.minecraftforge.event.level;

public class BlockEvent extends net.minecraftforge.eventbus.api.Event {

    public static class BreakEvent extends BlockEvent {
    }

    public static class EntityPlaceEvent extends BlockEvent {
    }

    public static class NeighborNotifyEvent extends BlockEvent {
    }

    public static class FarmlandTrampleEvent extends BlockEvent {
    }
}
