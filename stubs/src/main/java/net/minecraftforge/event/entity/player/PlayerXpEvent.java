// Stand-in for Forge's PlayerXpEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity.player;

public class PlayerXpEvent extends PlayerEvent {

    public static class PickupXp extends PlayerXpEvent {
    }
}
