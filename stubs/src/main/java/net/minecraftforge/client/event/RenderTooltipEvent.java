// Stand-in for Forge's RenderTooltipEvent (plain, not the game's code).
package net.minecraftforge.client.event;

public class RenderTooltipEvent extends net.minecraftforge.eventbus.api.Event {

    public static class GatherComponents extends RenderTooltipEvent {
    }

    public static class Color extends RenderTooltipEvent {
    }
}
