// Stand-in for Minecraft's MultiBufferSource (plain, not the game's code).
package net.minecraft.client.renderer;

public interface MultiBufferSource {

    public static class BufferSource implements MultiBufferSource {
    }
}
