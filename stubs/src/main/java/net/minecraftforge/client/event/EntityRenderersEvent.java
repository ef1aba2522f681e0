// Stand-in for Forge's EntityRenderersEvent (plain, not the game's code).
package net.minecraftforge.client.event;

public class EntityRenderersEvent extends net.minecraftforge.eventbus.api.Event {

    public static class RegisterRenderers extends EntityRenderersEvent {
    }
}
