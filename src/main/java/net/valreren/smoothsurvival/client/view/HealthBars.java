/*
 * Draws a health bar with a numeric label above each qualifying living entity during that entity's
 * own render pass. ClientConfig supplies the on switch, the distance limit and whether bars show
 * at full health. onRenderLiving filters entities and sets up a pose above the entity. It then
 * emits the frame, the fill and the empty part through quad, and the label through the font, all
 * into the event's buffer source. format turns the two numbers into label text.
 */
package net.valreren.smoothsurvival.client.view;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.Tags;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ClientConfig;

import org.joml.Matrix4f;

/**
 * Health bars drawn above living entities. Drawn in the entity's own render pass, so they need no
 * extra rendering hooks.
 */
public final class HealthBars {

    private static final float HALF_WIDTH = 20.0F;
    private static final float HEIGHT = 3.0F;

    private HealthBars() {}

    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent.Post<?, ?> event) {
        LivingEntity entity = event.getEntity();
        Minecraft mc = Minecraft.m_91087_();
        Entity camera = mc.m_91288_();
        if (!ClientConfig.on(ClientConfig.HEALTH_BARS) || mc.f_91066_.f_92062_ || camera == null
                || entity == camera || entity.m_20145_() || !entity.m_6084_()
                || entity instanceof ArmorStand || entity.m_6095_().m_204039_(Tags.EntityTypes.BOSSES)) return;
        // Falls back to the default when the config spec is not loaded yet; the square of the
        // limit is compared, so e.g. a limit of 32 lets through m_20280_ values up to 1024.
        int maxRange = ClientConfig.SPEC.isLoaded() ? ClientConfig.HEALTH_BAR_DISTANCE.get()
                : ClientConfig.HEALTH_BAR_DISTANCE.getDefault();
        if (entity.m_20280_(camera) > (double) maxRange * maxRange) return;

        // The shown total adds m_6103_ to m_21223_ and is never negative; max is at least 1 so the
        // ratio below never divides by zero.
        float health = Math.max(0, entity.m_21223_() + entity.m_6103_());
        float max = Math.max(1, entity.m_21233_());
        boolean aimingAt = mc.f_91076_ == entity;
        boolean alwaysShow = ClientConfig.on(ClientConfig.HEALTH_BARS_ALWAYS);
        // Compares the health alone, so the extra amount added to health does not keep a
        // full-health bar visible.
        if (!alwaysShow && !aimingAt && entity.m_21223_() >= max) return;

        PoseStack pose = event.getPoseStack();
        // Matched by the final m_85849_; the label uses its own nested pair inside this one.
        pose.m_85836_();
        float attach = entity.m_20206_() + (entity.m_6052_() ? 0.75F : 0.5F);
        pose.m_252880_(0.0F, attach, 0.0F);
        pose.m_252781_(mc.f_91063_.m_109153_().m_253121_());
        pose.m_85841_(0.025F, -0.025F, 0.025F);

        Matrix4f matrix = pose.m_85850_().m_252922_();
        MultiBufferSource buffers = event.getMultiBufferSource();
        VertexConsumer quads = buffers.m_6299_(RenderType.m_269058_());
        int light = 0xF000F0;

        float ratio = Mth.m_14036_(health / max, 0.0F, 1.0F);
        // The bar spans -20 to 20; e.g. ratio 0.25 gives filledEnd -20 + 40 * 0.25 = -10, and the
        // fill colour changes at the 0.5 and 0.25 thresholds.
        float filledEnd = -HALF_WIDTH + HALF_WIDTH * 2 * ratio;
        int fill = ratio > 0.5F ? 0xFF4CD137 : ratio > 0.25F ? 0xFFF5C518 : 0xFFE84118;

        // Four dark strips one unit thick frame the 40 by 3 bar: top, bottom, left, right.
        quad(quads, matrix, -HALF_WIDTH - 1, -1, HALF_WIDTH + 1, 0, 0xC0000000, light);
        quad(quads, matrix, -HALF_WIDTH - 1, HEIGHT, HALF_WIDTH + 1, HEIGHT + 1, 0xC0000000, light);
        quad(quads, matrix, -HALF_WIDTH - 1, 0, -HALF_WIDTH, HEIGHT, 0xC0000000, light);
        quad(quads, matrix, HALF_WIDTH, 0, HALF_WIDTH + 1, HEIGHT, 0xC0000000, light);
        // Skipping a side avoids zero-width quads when the ratio is exactly 0 or 1.
        if (filledEnd > -HALF_WIDTH) {
            quad(quads, matrix, -HALF_WIDTH, 0, filledEnd, HEIGHT, fill, light);
        }
        if (filledEnd < HALF_WIDTH) {
            quad(quads, matrix, filledEnd, 0, HALF_WIDTH, HEIGHT, 0xA0303030, light);
        }

        Font font = mc.f_91062_;
        // E.g. health 7.5 and max 20 give "7.5 / 20"; the x offset of half of m_92895_ centres it
        // over the bar.
        String text = format(health) + " / " + format(max);
        pose.m_85836_();
        pose.m_85841_(0.6F, 0.6F, 0.6F);
        font.m_271703_(text, -font.m_92895_(text) / 2.0F, -font.f_92713_ - 5, 0xFFFFFFFF, true,
                pose.m_85850_().m_252922_(), buffers, Font.DisplayMode.NORMAL, 0, light);
        pose.m_85849_();

        pose.m_85849_();
    }

    private static String format(float value) {
        // Whole values print without a fraction, e.g. 20.0 as "20"; others get one decimal, and
        // Locale.ROOT keeps the separator a dot.
        return value == Math.floor(value) ? String.valueOf((int) value) : String.format(Locale.ROOT, "%.1f", value);
    }

    private static void quad(VertexConsumer quads, Matrix4f matrix, float x0, float y0, float x1, float y1,
            int argb, int light) {
        // E.g. 0xC0000000 gives alpha 192 and zero red, green and blue; the unsigned shift keeps
        // alpha non-negative.
        int red = (argb >> 16) & 0xFF;
        int green = (argb >> 8) & 0xFF;
        int blue = argb & 0xFF;
        int alpha = argb >>> 24;
        // The corners are listed once in each winding order, so the rectangle is emitted as two
        // quads facing opposite ways.
        quads.m_252986_(matrix, x0, y0, 0).m_6122_(red, green, blue, alpha).m_85969_(light).m_5752_();
        quads.m_252986_(matrix, x0, y1, 0).m_6122_(red, green, blue, alpha).m_85969_(light).m_5752_();
        quads.m_252986_(matrix, x1, y1, 0).m_6122_(red, green, blue, alpha).m_85969_(light).m_5752_();
        quads.m_252986_(matrix, x1, y0, 0).m_6122_(red, green, blue, alpha).m_85969_(light).m_5752_();
        quads.m_252986_(matrix, x1, y0, 0).m_6122_(red, green, blue, alpha).m_85969_(light).m_5752_();
        quads.m_252986_(matrix, x1, y1, 0).m_6122_(red, green, blue, alpha).m_85969_(light).m_5752_();
        quads.m_252986_(matrix, x0, y1, 0).m_6122_(red, green, blue, alpha).m_85969_(light).m_5752_();
        quads.m_252986_(matrix, x0, y0, 0).m_6122_(red, green, blue, alpha).m_85969_(light).m_5752_();
    }
}
