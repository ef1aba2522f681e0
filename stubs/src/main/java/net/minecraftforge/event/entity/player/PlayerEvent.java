// Stand-in for Forge's PlayerEvent (plain, not the game's code).
package net.minecraftforge.event.entity.player;

public class PlayerEvent extends net.minecraftforge.event.entity.living.LivingEvent {

    public static class PlayerLoggedInEvent extends PlayerEvent {
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
    }

    public static class ItemPickupEvent extends PlayerEvent {
    }

    public static class Clone extends PlayerEvent {
    }
}
