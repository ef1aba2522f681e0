// Stand-in for Minecraft's RenderBuffers (plain, not the game's code).
package net.minecraft.client.renderer;

public class RenderBuffers {
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    public MultiBufferSource.BufferSource m_110104_() { // bufferSource: records the level frame
        return bufferSource;
    }
}
