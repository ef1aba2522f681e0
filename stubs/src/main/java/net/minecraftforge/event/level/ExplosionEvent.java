// Stand-in for Forge's ExplosionEvent (plain, not the game's code).
package net.minecraftforge.event.level;

public class ExplosionEvent extends net.minecraftforge.eventbus.api.Event {

    public static class Detonate extends ExplosionEvent {
    }
}
