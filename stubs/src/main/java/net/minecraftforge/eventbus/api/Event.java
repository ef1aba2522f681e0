// Stand-in for Forge's Event (plain, not the game's code).
package net.minecraftforge.eventbus.api;

public class Event {

    public enum Result {
        ;
    }
}
