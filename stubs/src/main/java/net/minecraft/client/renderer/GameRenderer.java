// Stand-in for Minecraft's GameRenderer (plain, not the game's code).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Draws the level around the camera into the render buffers' record: the Forge stage events,
 * RenderLivingEvent around each living entity within 64 blocks, and the registered block entity
 * renderers within 64 blocks, each with the pose moved to its spot relative to the camera.
 */
public class GameRenderer {
    private static final int FULL_BRIGHT = 0xF000F0;
    private final Minecraft mc;
    private final Camera camera = new Camera();
    /** The field of view of the last frame, after ViewportEvent.ComputeFov. */
    public double fov;

    public GameRenderer(Minecraft mc) {
        this.mc = mc;
    }

    public Camera m_109153_() { // getMainCamera
        return camera;
    }

    public double m_109141_(Camera camera, float partialTick, boolean useFovSetting) { // getFov
        // Unlike the game, only the FOV setting or 70 enters ComputeFov, with no movement or
        // underwater modifier.
        ViewportEvent.ComputeFov event = new ViewportEvent.ComputeFov(camera, partialTick,
                useFovSetting ? mc.f_91066_.fov : 70, useFovSetting);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getFOV();
    }

    private void stage(RenderLevelStageEvent.Stage stage, PoseStack pose, float partialTick) {
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, pose, partialTick, camera));
    }

    @SuppressWarnings("unchecked")
    public void m_109093_(float partialTick) { // render
        Entity viewer = mc.m_91288_();
        ClientLevel level = mc.f_91073_;
        if (viewer == null || level == null) return;
        camera.setup(viewer);
        fov = m_109141_(camera, partialTick, true);
        Vec3 c = camera.m_90583_();
        PoseStack pose = new PoseStack();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        stage(RenderLevelStageEvent.Stage.AFTER_SKY, pose, partialTick);
        stage(RenderLevelStageEvent.Stage.AFTER_SOLID_BLOCKS, pose, partialTick);
        // Unlike the game, nothing is drawn: entities are picked within 64 blocks, not by render
        // distance and frustum, and only the Forge events are posted.
        for (LivingEntity e : level.m_45976_(LivingEntity.class, viewer.m_20191_().m_82400_(64))) {
            if (e == viewer || e == mc.f_91074_.server) continue;
            pose.m_85836_();
            pose.m_85837_(e.m_20185_() - c.f_82479_, e.m_20186_() - c.f_82480_, e.m_20189_() - c.f_82481_);
            if (!MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(e, partialTick, pose, buffers, FULL_BRIGHT))) {
                MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(e, partialTick, pose, buffers, FULL_BRIGHT));
            }
            pose.m_85849_();
        }
        stage(RenderLevelStageEvent.Stage.AFTER_ENTITIES, pose, partialTick);
        for (BlockEntity be : java.util.List.copyOf(level.blockEntities().values())) {
            BlockPos p = be.m_58899_();
            BlockEntityRenderer<BlockEntity> r = (BlockEntityRenderer<BlockEntity>) BlockEntityRenderers.get(be.m_58903_());
            if (r == null || p.m_123331_(viewer.m_20183_()) > 64 * 64) continue;
            pose.m_85836_();
            pose.m_85837_(p.m_123341_() - c.f_82479_, p.m_123342_() - c.f_82480_, p.m_123343_() - c.f_82481_);
            // Full brightness and overlay 0 are passed, where the game passes the level's light at
            // the block and the no-overlay value.
            r.m_6922_(be, partialTick, pose, buffers, FULL_BRIGHT, 0);
            pose.m_85849_();
        }
        for (RenderLevelStageEvent.Stage s : RenderLevelStageEvent.Stage.values()) {
            if (s.ordinal() >= RenderLevelStageEvent.Stage.AFTER_BLOCK_ENTITIES.ordinal()) stage(s, pose, partialTick);
        }
    }
}
