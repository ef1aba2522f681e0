package net.valreren.smoothsurvival.client.vein;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.OptionalDouble;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;

/** The two line layers used to draw the vein preview cage (see-through + visible). */
public final class OutlineRenderTypes extends RenderType {
    /**
     * SEE_THROUGH differs from VISIBLE by the extra depth test state and a thinner 1.5 line width.
     * Keep the other shared states identical so the two layers outline exactly the same edges.
     */
    public static final RenderType SEE_THROUGH = m_173215_("smoothsurvival_outline_see_through",
            DefaultVertexFormat.f_166851_, VertexFormat.Mode.LINES, 1536, false, false,
            RenderType.CompositeState.m_110628_().m_173292_(f_173095_)
                    .m_110673_(new RenderStateShard.LineStateShard(OptionalDouble.of(1.5)))
                    .m_110669_(f_110119_).m_110685_(f_110139_)
                    .m_110675_(f_110129_).m_110687_(f_110115_)
                    .m_110661_(f_110110_).m_110663_(f_110111_).m_110691_(false));

    public static final RenderType VISIBLE = m_173215_("smoothsurvival_outline_visible",
            DefaultVertexFormat.f_166851_, VertexFormat.Mode.LINES, 1536, false, false,
            RenderType.CompositeState.m_110628_().m_173292_(f_173095_)
                    .m_110673_(new RenderStateShard.LineStateShard(OptionalDouble.of(2.5)))
                    .m_110669_(f_110119_).m_110685_(f_110139_)
                    .m_110675_(f_110129_).m_110687_(f_110115_)
                    .m_110661_(f_110110_).m_110691_(false));

    /**
     * Never called. The class extends RenderType only to reach its protected factory and state
     * shards from the static fields.
     */
    private OutlineRenderTypes(String name, VertexFormat fmt, VertexFormat.Mode mode, int size, boolean buf, boolean outline,
                               Runnable state, Runnable end) {
        super(name, fmt, mode, size, buf, outline, state, end);
    }
}
