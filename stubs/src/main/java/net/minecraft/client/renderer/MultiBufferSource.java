// Stand-in for Minecraft's MultiBufferSource, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.renderer;

public interface MultiBufferSource {

    public static class BufferSource implements MultiBufferSource {
    }
}
