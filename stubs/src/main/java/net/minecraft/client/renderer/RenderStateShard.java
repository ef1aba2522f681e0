// Stand-in for Minecraft's RenderStateShard, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.renderer;

public class RenderStateShard {

    public static class LineStateShard extends RenderStateShard {
    }
}
