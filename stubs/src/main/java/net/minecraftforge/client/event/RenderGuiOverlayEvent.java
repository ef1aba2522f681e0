// Stand-in for Forge's RenderGuiOverlayEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.event;

public class RenderGuiOverlayEvent extends net.minecraftforge.eventbus.api.Event {

    public static class Pre extends RenderGuiOverlayEvent {
    }

    public static class Post extends RenderGuiOverlayEvent {
    }
}
