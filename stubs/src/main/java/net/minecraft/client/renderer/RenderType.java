// Stand-in for Minecraft's RenderType (plain, not the game's code).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType extends RenderStateShard {
    private static final RenderType TEXT_BACKGROUND = new RenderType("text_background", DefaultVertexFormat.f_166851_,
            VertexFormat.Mode.QUADS, 256, false, true, null, null);

    public final VertexFormat.Mode mode;
    public List<RenderStateShard> states = List.of();

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
            boolean sortOnUpload, Runnable setup, Runnable clear) {
        // Format, buffer size and the crumbling and sorting flags are dropped, unlike the game,
        // which keeps them.
        super(name, setup, clear);
        this.mode = mode;
    }

    public static RenderType m_269058_() { // textBackground
        return TEXT_BACKGROUND;
    }

    protected static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
            boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) { // create
        RenderType type = new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, null, null);
        type.states = state.states;
        return type;
    }

    public static class CompositeState extends RenderStateShard {
        final List<RenderStateShard> states;

        CompositeState(List<RenderStateShard> states) {
            super("composite", null, null);
            this.states = states;
        }

        public static Builder m_110628_() { // builder
            return new Builder();
        }

        /** Every setter just collects its shard. */
        public static class Builder {
            private final List<RenderStateShard> states = new ArrayList<>();

            /**
             * Unlike the game, where each setter fills its own slot and a repeat replaces it,
             * shards are appended, so repeats stay in order.
             */
            private Builder add(RenderStateShard shard) {
                states.add(shard);
                return this;
            }

            public Builder m_173292_(RenderStateShard s) { return add(s); } // shader
            public Builder m_110673_(RenderStateShard s) { return add(s); } // line width
            public Builder m_110669_(RenderStateShard s) { return add(s); } // layering
            public Builder m_110685_(RenderStateShard s) { return add(s); } // transparency
            public Builder m_110675_(RenderStateShard s) { return add(s); } // output target
            public Builder m_110687_(RenderStateShard s) { return add(s); } // write mask
            public Builder m_110661_(RenderStateShard s) { return add(s); } // cull
            public Builder m_110663_(RenderStateShard s) { return add(s); } // depth test

            public CompositeState m_110691_(boolean outline) { // createCompositeState
                return new CompositeState(List.copyOf(states));
            }
        }
    }
}
