package net.valreren.smoothsurvival.client.view;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.client.Keys;
import net.valreren.smoothsurvival.client.vein.OutlineRenderTypes;
import net.valreren.smoothsurvival.config.ClientConfig;

/**
 * The light overlay (F7): a red cross on top of every block near the player where a monster could
 * spawn, which is a free, dry space at block light 0 above a sturdy top face. Drawn with the vein
 * cage's line layer.
 */
public final class LightOverlay {

    private static boolean enabled;
    private static List<BlockPos> spots = List.of();
    /**
     * Ticks left before the next scan; zero forces one on the next tick. A radius of 16 is a cube
     * of 33³ positions, too many to check every tick.
     */
    private static int rescan;

    private LightOverlay() {}

    private static int radius() {
        // Same early-read guard as Zoom: the default until the client config is loaded.
        return ClientConfig.SPEC.isLoaded() ? ClientConfig.LIGHT_OVERLAY_RADIUS.get() : ClientConfig.LIGHT_OVERLAY_RADIUS.getDefault();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        while (Keys.LIGHT_OVERLAY.m_90859_()) {
            enabled = !enabled;
            rescan = 0;
        }
        if (!enabled || mc.f_91074_ == null || mc.f_91073_ == null) {
            spots = List.of();
            return;
        }
        if (--rescan > 0) return;
        rescan = 10;
        int r = radius();
        BlockPos center = mc.f_91074_.m_20183_();
        List<BlockPos> found = new ArrayList<>();
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-r, -r, -r), center.m_7918_(r, r, r))) {
            // The loop hands out one reused position, so each hit is copied.
            if (spawnable(mc.f_91073_, pos)) found.add(pos.m_7949_());
        }
        spots = found;
    }

    /** The space at pos could hold a spawning monster: nothing solid, no fluid, sturdy ground, no block light. */
    private static boolean spawnable(ClientLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (!state.m_60812_(level, pos).m_83281_() || !state.m_60819_().m_76178_()) return false;
        BlockPos below = pos.m_7495_();
        return level.m_8055_(below).m_60783_(level, below, Direction.UP)
                && level.m_45517_(LightLayer.BLOCK, pos) == 0;
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES || spots.isEmpty()) return;
        Vec3 cam = event.getCamera().m_90583_();
        PoseStack.Pose last = event.getPoseStack().m_85850_();
        MultiBufferSource.BufferSource buf = Minecraft.m_91087_().m_91269_().m_110104_();
        VertexConsumer vc = buf.m_6299_(OutlineRenderTypes.VISIBLE);
        for (BlockPos p : spots) {
            // Camera-relative, lifted a little off the block top so the cross does not z-fight it.
            float x = (float) (p.m_123341_() - cam.f_82479_);
            float y = (float) (p.m_123342_() - cam.f_82480_) + 0.02F;
            float z = (float) (p.m_123343_() - cam.f_82481_);
            line(vc, last, x + 0.2F, y, z + 0.2F, x + 0.8F, z + 0.8F);
            line(vc, last, x + 0.8F, y, z + 0.2F, x + 0.2F, z + 0.8F);
        }
        buf.m_109912_(OutlineRenderTypes.VISIBLE);
    }

    private static void line(VertexConsumer vc, PoseStack.Pose last, float x0, float y, float z0, float x1, float z1) {
        // As in the vein cage, each vertex carries the line's unit direction as its normal.
        float nx = x1 - x0, nz = z1 - z0;
        float len = Mth.m_14116_(nx * nx + nz * nz);
        nx /= len; nz /= len;
        vc.m_252986_(last.m_252922_(), x0, y, z0).m_85950_(1.0F, 0.25F, 0.25F, 0.9F).m_252939_(last.m_252943_(), nx, 0.0F, nz).m_5752_();
        vc.m_252986_(last.m_252922_(), x1, y, z1).m_85950_(1.0F, 0.25F, 0.25F, 0.9F).m_252939_(last.m_252943_(), nx, 0.0F, nz).m_5752_();
    }
}
