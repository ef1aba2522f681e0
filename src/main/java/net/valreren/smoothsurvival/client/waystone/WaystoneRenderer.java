/*
 * Draws a waystone's name as floating text over its block. The render call returns early for an
 * unnamed waystone, when either client field checked on the first test rules drawing out, or when
 * the squared distance is beyond RANGE squared. Otherwise it offsets and scales the pose, centres
 * the text on the block and draws it over a translucent backing.
 */
package net.valreren.smoothsurvival.client.waystone;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.phys.Vec3;
import net.valreren.smoothsurvival.feature.waystone.WaystoneBlockEntity;

public class WaystoneRenderer implements BlockEntityRenderer<WaystoneBlockEntity> {
    /**
     * Label range in world units. The check compares against its square, 144, so no square root is
     * taken.
     */
    private static final double RANGE = 12;
    private final Font font;

    public WaystoneRenderer(BlockEntityRendererProvider.Context context) {
        this.font = context.m_173586_();
    }

    @Override
    public void m_6922_(WaystoneBlockEntity waystone, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int light, int overlay) {
        Minecraft mc = Minecraft.m_91087_();
        String name = waystone.name();
        if (name.isEmpty() || mc.f_91074_ == null || mc.f_91066_.f_92062_) {
            return;
        }
        if (mc.f_91074_.m_20238_(Vec3.m_82512_(waystone.m_58899_())) > RANGE * RANGE) {
            return;
        }
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 2.4, 0.5);
        poseStack.m_252781_(mc.f_91063_.m_109153_().m_253121_());
        poseStack.m_85841_(0.025f, -0.025f, 0.025f);
        // Scales the returned fraction to 0..255 and shifts it into the top byte, giving an
        // alpha-only colour. A returned 0.25 would give 63 << 24, which is 0x3F000000.
        int background = (int) (mc.f_91066_.m_92141_(0.25f) * 255) << 24;
        float x = -font.m_92895_(name) / 2f;
        font.m_271703_(name, x, 0, 0xFFFFE08A, false, poseStack.m_85850_().m_252922_(), buffers,
                Font.DisplayMode.NORMAL, background, 0xF000F0);
        poseStack.m_85849_();
    }
}
