// Stand-in for Forge's ExplosionEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.level;

public class ExplosionEvent extends net.minecraftforge.eventbus.api.Event {

    public static class Detonate extends ExplosionEvent {
    }
}
