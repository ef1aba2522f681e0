// Stand-in for Forge's RenderLevelStageEvent (plain, not the game's code).
package net.minecraftforge.client.event;

public class RenderLevelStageEvent extends net.minecraftforge.eventbus.api.Event {

    public static class Stage {
    }
}
