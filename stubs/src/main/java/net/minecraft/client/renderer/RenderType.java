// Stand-in for Minecraft's RenderType (plain, not the game's code).
package net.minecraft.client.renderer;

public class RenderType extends RenderStateShard {

    public static class CompositeState extends RenderStateShard {
    }
}
