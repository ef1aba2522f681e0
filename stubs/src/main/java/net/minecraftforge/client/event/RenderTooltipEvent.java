// Stand-in for Forge's RenderTooltipEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.event;

public class RenderTooltipEvent extends net.minecraftforge.eventbus.api.Event {

    public static class GatherComponents extends RenderTooltipEvent {
    }

    public static class Color extends RenderTooltipEvent {
    }
}
