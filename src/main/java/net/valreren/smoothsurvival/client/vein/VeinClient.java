/*
 * Runs the client side of vein mining. Each client tick it reads the bind key in toggle or hold
 * mode and sends the key state and chosen shape to the server only when that state changes. It
 * also rebuilds a preview of the blocks the action would take. The preview lives in shared static
 * fields: a position list that drives the on-screen count, and a merged shape, relative to the
 * target block, that the level render hook draws as two line layers. Scrolling while active
 * changes the shape, tells the server, and forces the next tick to rebuild the preview.
 */
package net.valreren.smoothsurvival.client.vein;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.client.Keys;
import net.valreren.smoothsurvival.config.ClientConfig;
import net.valreren.smoothsurvival.config.ServerConfig;
import net.valreren.smoothsurvival.feature.veinmine.VeinMiner;
import net.valreren.smoothsurvival.feature.veinmine.VeinSearch;
import net.valreren.smoothsurvival.feature.veinmine.VeinShape;
import net.valreren.smoothsurvival.network.Net;
import net.valreren.smoothsurvival.network.Payloads;

/**
 * Client side of vein mining: tracks the bind key, sends it to the server, previews the blocks the
 * search would take (counter + a translucent cage, both pale cyan) and cycles the shape shown on-screen.
 * The preview is computed locally.
 */
public final class VeinClient {
    private VeinClient() {}

    /**
     * sentHeld mirrors the last state sent to the server and gates scrolling and the count;
     * toggled only matters in toggle mode.
     */
    private static boolean sentHeld, toggled;
    private static List<BlockPos> preview = List.of();
    private static VoxelShape previewShape = Shapes.m_83040_();
    private static BlockPos previewOrigin;
    private static BlockState previewState;
    /**
     * Countdown of ticks left before an unchanged preview is rebuilt.
     */
    private static int recompute;
    private static VeinShape shape = VeinShape.VEIN;
    /**
     * The shape the current preview was built for, compared each tick to detect a scroll.
     */
    private static VeinShape previewedShape;

    public static boolean active() { return sentHeld; }

    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Resetting here means a new session starts inactive with no stale outline or count left
        // over.
        sentHeld = false; toggled = false; clearPreview();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Limits the work to once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.m_91403_() == null) return;

        // In toggle mode each click flips the state; in hold mode queued clicks are drained and the
        // key's held state decides whether we're active.
        boolean want;
        if (ClientConfig.on(ClientConfig.VEIN_TOGGLE)) {
            while (Keys.VEIN_MINE.m_90859_()) {
                toggled = !toggled;
                mc.f_91074_.m_5661_(Component.m_237115_(
                        toggled ? "message.smoothsurvival.vein.on" : "message.smoothsurvival.vein.off"), true);
            }
            want = toggled;
        } else {
            while (Keys.VEIN_MINE.m_90859_()) { /* drain queued clicks */ }
            want = Keys.VEIN_MINE.m_90857_();
        }
        // Sending only on a change keeps a held key from producing a packet every tick.
        if (want != sentHeld) {
            sentHeld = want;
            Net.toServer(new Payloads.VeinKey(want, shape.ordinal()));
        }

        // Called even when inactive so that releasing the key clears the preview.
        updatePreview(mc, want);
    }

    /** Mouse wheel cycles vein mining shapes while the mining toggle/key is active. */
    @SubscribeEvent
    public static void onScroll(InputEvent.MouseScrollingEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (!sentHeld || mc.f_91080_ != null || mc.f_91074_ == null) return;
        if (event.getScrollDelta() == 0) return;

        // Scrolling up steps back one shape and scrolling down steps forward; the event is ignored
        // while a screen is open.
        shape = shape.cycle(event.getScrollDelta() > 0 ? -1 : 1);
        Net.toServer(new Payloads.VeinKey(true, shape.ordinal()));
        mc.f_91074_.m_5661_(
                Component.m_237110_("message.smoothsurvival.vein.shape", shape.label()), true);
        // Zero makes the throttle's pre-decrement go below one, so the next tick rebuilds for the
        // new shape.
        recompute = 0;
        event.setCanceled(true); // don't also scroll the hotbar
    }

    private static void clearPreview() {
        preview = List.of(); previewShape = Shapes.m_83040_(); previewOrigin = null; previewState = null;
    }

    private static void updatePreview(Minecraft mc, boolean want) {
        // Any failed condition clears the origin too, which also stops the outline from rendering.
        if (!want || !ClientConfig.on(ClientConfig.VEIN_PREVIEW) || !ServerConfig.on(ServerConfig.VEIN_MINING)
                || !(mc.f_91077_ instanceof BlockHitResult hit) || hit.m_6662_() != HitResult.Type.BLOCK) {
            clearPreview(); return;
        }
        BlockPos pos = hit.m_82425_();
        BlockState state = mc.f_91073_.m_8055_(pos);

        // Throttle: recompute when the target or shape changes, otherwise every 10 ticks.
        if (pos.equals(previewOrigin) && state == previewState && shape == previewedShape && --recompute > 0) return;
        // Trace: after storing 10, the next nine unchanged ticks decrement to 9 through 1 and
        // return, and the tenth reaches 0 and rebuilds. The state comparison is by identity.
        recompute = 10; previewOrigin = pos.m_7949_(); previewState = state; previewedShape = shape;

        // Non-vein shapes preview their footprint; vein mode previews the connected search.
        if (shape != VeinShape.VEIN) {
            previewFootprint(mc, hit, pos, state);
            return;
        }

        boolean anyBlock = ServerConfig.on(ServerConfig.VEIN_ANY_BLOCK);
        boolean needTool = ServerConfig.on(ServerConfig.VEIN_REQUIRE_TOOL);
        // Creative players, or servers that don't require a tool, skip the player's check against
        // this state.
        boolean toolOk = mc.f_91074_.m_7500_() || !needTool || mc.f_91074_.m_36298_(state);
        if (!toolOk || !VeinSearch.canStart(state, anyBlock)) {
            // The origin stays set, so the throttle still holds off a rebuild, while the empty
            // list draws nothing.
            preview = List.of(); previewShape = Shapes.m_83040_(); return;
        }

        // The search stops at the server limit plus one, so a limit of 64 yields at most 65
        // positions.
        preview = VeinSearch.find(mc.f_91073_, pos, VeinSearch.matcher(state), ServerConfig.get(ServerConfig.VEIN_MAX_BLOCKS) + 1);

        // One combined shape (origin-relative, 1x1x1 boxes merged): a crisp outline around the whole
        // deposit rather than a cube per block. Drawn as lines so nothing is ever filled in solid.
        VoxelShape s = Shapes.m_83040_();
        // Each box is offset from the targeted block, so a found block at (12,64,-3) with the
        // target at (10,64,-3) adds a unit box at (2,0,0).
        for (BlockPos p : preview) {
            s = Shapes.m_83148_(s, Shapes.m_83144_().m_83216_(
                    p.m_123341_() - pos.m_123341_(), p.m_123342_() - pos.m_123342_(), p.m_123343_() - pos.m_123343_()),
                    BooleanOp.f_82695_);
        }
        previewShape = s.m_83296_();
    }

    private static void previewFootprint(Minecraft mc, BlockHitResult hit, BlockPos pos, BlockState state) {
        boolean needTool = ServerConfig.on(ServerConfig.VEIN_REQUIRE_TOOL);
        // The origin is checked once here, which is why the loop below accepts it without
        // re-testing.
        if (!VeinShape.canDig(mc.f_91073_, pos, state, mc.f_91074_, needTool)) {
            preview = List.of(); previewShape = Shapes.m_83040_(); return;
        }
        List<BlockPos> targets = new ArrayList<>();
        int cap = ServerConfig.get(ServerConfig.VEIN_MAX_BLOCKS) + 1;
        // Candidates come from the current shape given the target, the face that was hit and the
        // shape's depth.
        for (BlockPos p : shape.positions(pos, hit.m_82434_(), mc.f_91074_.m_146904_(), VeinMiner.depth(shape))) {
            if (p.equals(pos) || VeinShape.canDig(mc.f_91073_, p, mc.f_91073_.m_8055_(p), mc.f_91074_, needTool))
                targets.add(p);
            // The check follows the add, so the list never grows past the cap.
            if (targets.size() >= cap) break;
        }
        preview = targets;

        VoxelShape s = Shapes.m_83040_();
        for (BlockPos p : targets) {
            s = Shapes.m_83148_(s, Shapes.m_83144_().m_83216_(
                    p.m_123341_() - pos.m_123341_(), p.m_123342_() - pos.m_123342_(), p.m_123343_() - pos.m_123343_()),
                    BooleanOp.f_82695_);
        }
        previewShape = s.m_83296_();
    }

    /** Outlines the vein with two line layers (see-through faint + visible crisp). */
    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // A preview holding only the target block draws nothing.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES || previewOrigin == null || preview.size() <= 1) return;
        Minecraft mc = Minecraft.m_91087_();
        Vec3 cam = event.getCamera().m_90583_();
        PoseStack pose = event.getPoseStack();
        pose.m_85836_();
        // Shape coordinates are relative to the origin, so this shift puts them at the block's
        // world position as seen from the camera.
        pose.m_85837_(previewOrigin.m_123341_() - cam.f_82479_, previewOrigin.m_123342_() - cam.f_82480_, previewOrigin.m_123343_() - cam.f_82481_);

        // The sine term makes the pulse swing between 0.30 and 0.80, so the see-through alpha
        // below ranges from 0.135 to 0.36.
        float pulse = 0.55F + 0.25F * Mth.m_14031_((mc.f_91073_.m_46467_() + event.getPartialTick()) * 0.2F);

        MultiBufferSource.BufferSource buf = mc.m_91269_().m_110104_();
        // Pale cyan; the see-through layer is drawn fainter than the visible one.
        drawEdges(pose, buf.m_6299_(OutlineRenderTypes.SEE_THROUGH), 0.55F, 0.9F, 1.0F, pulse * 0.45F);
        // Flushing each layer as soon as it is filled draws the faint see-through pass before the
        // crisp visible pass.
        buf.m_109912_(OutlineRenderTypes.SEE_THROUGH);
        drawEdges(pose, buf.m_6299_(OutlineRenderTypes.VISIBLE), 0.75F, 1.0F, 1.0F, pulse);
        buf.m_109912_(OutlineRenderTypes.VISIBLE);
        // Balances the push above so later renderers see an unchanged pose.
        pose.m_85849_();
    }

    private static void drawEdges(PoseStack pose, VertexConsumer vc, float r, float g, float b, float a) {
        PoseStack.Pose last = pose.m_85850_();
        // Each edge becomes two vertices for LINES mode, with the unit edge direction as the
        // normal. For example, an edge from (0,0,0) to (0,2,0) gets the normal (0,1,0).
        previewShape.m_83224_((x0, y0, z0, x1, y1, z1) -> {
            float nx = (float) (x1 - x0), ny = (float) (y1 - y0), nz = (float) (z1 - z0);
            float len = Mth.m_14116_(nx * nx + ny * ny + nz * nz);
            nx /= len; ny /= len; nz /= len;
            vc.m_252986_(last.m_252922_(), (float) x0, (float) y0, (float) z0).m_85950_(r, g, b, a).m_252939_(last.m_252943_(), nx, ny, nz).m_5752_();
            vc.m_252986_(last.m_252922_(), (float) x1, (float) y1, (float) z1).m_85950_(r, g, b, a).m_252939_(last.m_252943_(), nx, ny, nz).m_5752_();
        });
    }

    /** Renders the vein block count just below the crosshair while active. */
    public static void renderCount(GuiGraphics g, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is shown when the GUI is hidden, when the preview is only the target, or when
        // vein mining is inactive.
        if (mc.f_91066_.f_92062_ || preview.size() <= 1 || !sentHeld) return;

        // Non-vein shapes prefix the count with their label.
        String text = (shape == VeinShape.VEIN ? "" : shape.label().getString() + "  ") + "×" + preview.size();
        int w = mc.f_91062_.m_92895_(text);
        // Centres the text and places it 12 px below the screen centre. With a width of 30 on a
        // 400-wide screen, x = 200 - 15 = 185.
        int x = g.m_280182_() / 2 - w / 2;
        int y = g.m_280206_() / 2 + 12;
        // The background and border share bounds: 4 px of padding on each side, starting 3 px
        // above the text and 14 px tall.
        g.m_280509_(x - 4, y - 3, x + w + 4, y + 11, 0x90101418);
        g.m_280637_(x - 4, y - 3, w + 8, 14, 0x5080E0FF);
        g.m_280056_(mc.f_91062_, text, x, y, 0xB8F4FF, true);
    }
}
