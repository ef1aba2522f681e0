// Stand-in for Minecraft's MultiBufferSource (plain, not the game's code).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type); // getBuffer

    /**
     * Records every primitive written into it as a text line, e.g.
     * {@code lines 0.00,1.00,0.00 1.00,1.00,0.00 #8CE5FFFF}, and text drawn in the world.
     */
    class BufferSource implements MultiBufferSource {
        public final List<String> lines = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return new VertexConsumer() {
                final StringBuilder prim = new StringBuilder(type.toString());
                int count, color = -1;
                double x, y, z;

                @Override
                public VertexConsumer m_5483_(double x, double y, double z) {
                    this.x = x;
                    this.y = y;
                    this.z = z;
                    return this;
                }

                @Override
                public VertexConsumer m_6122_(int r, int g, int b, int a) {
                    color = a << 24 | r << 16 | g << 8 | b;
                    return this;
                }

                @Override
                public void m_5752_() {
                    prim.append(String.format(Locale.ROOT, " %.2f,%.2f,%.2f", x, y, z));
                    // Unlike the game, nothing is uploaded: when the mode's vertex count is
                    // reached, the primitive is added to lines as text.
                    if (++count == type.mode.f_166947_) {
                        lines.add(prim.append(String.format(" #%08X", color)).toString());
                        prim.setLength(type.toString().length());
                        count = 0;
                    }
                }
            };
        }

        public void m_109912_(RenderType type) { // endBatch: nothing is buffered
        }
    }
}
