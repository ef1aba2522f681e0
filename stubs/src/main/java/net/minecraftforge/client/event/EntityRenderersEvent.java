// Stand-in for Forge's EntityRenderersEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.event;

public class EntityRenderersEvent extends net.minecraftforge.eventbus.api.Event {

    public static class RegisterRenderers extends EntityRenderersEvent {
    }
}
