package net.valreren.smoothsurvival.client.grave;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.valreren.smoothsurvival.feature.grave.GraveBlock;
import net.valreren.smoothsurvival.feature.grave.GraveBlockEntity;

import org.joml.Matrix4f;

/**
 * Draws "R.I.P." and the dead player's name on the grave's tombstone face, rotated to the block's
 * facing and depth-tested with a polygon offset.
 */
public class GraveRenderer implements BlockEntityRenderer<GraveBlockEntity> {
    /** Distance of the text plane from the block centre. */
    private static final float FACE_Z = 0.248F;
    /** Width of the tombstone face the text must fit in. */
    private static final float FACE_WIDTH = 0.6875F;
    /** The stone colour, so the glyphs read as carved into the slab rather than laid over it. */
    private static final int ENGRAVING = 0x2B2B2B;

    private final Font font;

    public GraveRenderer(BlockEntityRendererProvider.Context context) {
        font = context.m_173586_();
    }

    @Override
    public void m_6922_(GraveBlockEntity grave, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        String name = grave.ownerName();
        // With no owner name, nothing is drawn, not even the inscription.
        if (name.isEmpty()) {
            return;
        }
        Direction facing = grave.m_58900_().m_61143_(GraveBlock.FACING);
        poseStack.m_85836_();
        // Rotation is about the block centre, which is why this translate must come before it. The
        // push here is balanced by the pop at the end.
        poseStack.m_85837_(0.5, 0.0, 0.5);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180F - facing.m_122435_()));

        // The inscription first (it sits high), the name under it.
        drawCentered(poseStack, buffers, light, Component.m_237113_("R.I.P."), 0.70F, 0.0085F);
        drawCentered(poseStack, buffers, light, Component.m_237113_(name), 0.50F, 0.0105F);

        poseStack.m_85849_();
    }

    private void drawCentered(PoseStack poseStack, MultiBufferSource buffers, int light, Component text, float y, float maxScale) {
        FormattedCharSequence chars = text.m_7532_();
        // The face width is divided by max(1, width) so empty text cannot divide by zero. A
        // 100-unit name scales to 0.006875, below the name's 0.0105 cap.
        int width = font.m_92724_(chars);
        // Shrinks only when the text would overrun the face; otherwise uses the maximum scale.
        float scale = Math.min(maxScale, FACE_WIDTH / Math.max(1, width));

        poseStack.m_85836_();
        // On the face plane, centred on the face.
        poseStack.m_85837_(0.0, y, FACE_Z);
        // Negative scale flips the glyphs so they read upright facing out of the face.
        poseStack.m_85841_(-scale, -scale, -scale);

        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // The offsets centre the text on the line horizontally and vertically. POLYGON_OFFSET
        // keeps the glyphs from z-fighting with the slab face.
        font.m_272191_(chars, -width / 2F, -font.f_92713_ / 2F, ENGRAVING, false, matrix, buffers, Font.DisplayMode.POLYGON_OFFSET, 0, light);
        poseStack.m_85849_();
    }
}
