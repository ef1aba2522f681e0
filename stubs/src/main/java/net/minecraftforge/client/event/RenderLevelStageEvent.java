// Stand-in for Forge's RenderLevelStageEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.event;

public class RenderLevelStageEvent extends net.minecraftforge.eventbus.api.Event {

    public static class Stage {
    }
}
