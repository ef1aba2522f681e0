// Stand-in for Forge's PlayerXpEvent (plain, not the game's code).
package net.minecraftforge.event.entity.player;

public class PlayerXpEvent extends PlayerEvent {

    public static class PickupXp extends PlayerXpEvent {
    }
}
