// Stand-in for Minecraft's RenderType, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.renderer;

public class RenderType extends RenderStateShard {

    public static class CompositeState extends RenderStateShard {
    }
}
