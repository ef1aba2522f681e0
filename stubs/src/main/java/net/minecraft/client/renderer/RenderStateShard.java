// Stand-in for Minecraft's RenderStateShard (plain, not the game's code).
package net.minecraft.client.renderer;

public class RenderStateShard {

    public static class LineStateShard extends RenderStateShard {
    }
}
