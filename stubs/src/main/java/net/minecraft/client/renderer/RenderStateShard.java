// Stand-in for Minecraft's RenderStateShard (plain, not the game's code).
package net.minecraft.client.renderer;

import java.util.OptionalDouble;

/** A named piece of render state; nothing is drawn, so only the name is kept. */
public class RenderStateShard {
    protected static final RenderStateShard f_173095_ = new RenderStateShard("lines_shader", null, null);
    protected static final RenderStateShard f_110119_ = new RenderStateShard("view_offset_z_layering", null, null);
    protected static final RenderStateShard f_110139_ = new RenderStateShard("translucent_transparency", null, null);
    protected static final RenderStateShard f_110129_ = new RenderStateShard("item_entity_target", null, null);
    protected static final RenderStateShard f_110115_ = new RenderStateShard("color_write", null, null);
    protected static final RenderStateShard f_110110_ = new RenderStateShard("no_cull", null, null);
    protected static final RenderStateShard f_110111_ = new RenderStateShard("no_depth_test", null, null);

    protected final String f_110133_; // name

    /**
     * The setup and clear actions are dropped, unlike the game, which runs them around each draw;
     * only the name remains.
     */
    public RenderStateShard(String name, Runnable setup, Runnable clear) {
        f_110133_ = name;
    }

    @Override
    public String toString() {
        return f_110133_;
    }

    public static class LineStateShard extends RenderStateShard {
        public LineStateShard(OptionalDouble width) {
            super("line_width[" + (width.isPresent() ? width.getAsDouble() : "window") + "]", null, null);
        }
    }
}
