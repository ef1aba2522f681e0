/*
 * Redirects an attack aimed at a block with an empty m_60812_ shape to the nearest selectable
 * entity along the player's view. The search stops at the first colliding block, or at entity
 * reach if there is none. It reads the client's current hit result, traces blocks, then traces
 * entities. On a hit it attacks through the game mode and cancels the original input.
 */
package net.valreren.smoothsurvival.client.view;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.valreren.smoothsurvival.config.ClientConfig;

/**
 * If you attack a block without a collision shape (grass, flowers), attack the entity behind it
 * instead by calling {@code gameMode.attack} on the entity and cancelling the normal block hit.
 */
public final class SwingThroughGrass {

    private SwingThroughGrass() {}

    @SubscribeEvent
    public static void onInteraction(InputEvent.InteractionKeyMappingTriggered event) {
        if (!event.isAttack() || !ClientConfig.on(ClientConfig.SWING_THROUGH_GRASS)) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null || mc.f_91072_ == null
                || !(mc.f_91077_ instanceof BlockHitResult blockHit)
                || blockHit.m_6662_() != HitResult.Type.BLOCK) return;

        BlockState state = mc.f_91073_.m_8055_(blockHit.m_82425_());
        // Proceeds only when the shape is empty.
        if (!state.m_60812_(mc.f_91073_, blockHit.m_82425_()).m_83281_()) return; // block is solid

        Vec3 eye = player.m_146892_();
        Vec3 look = player.m_20252_(1.0F);
        double reach = player.getEntityReach();
        // This trace only stops at blocks with a collider, so the grass itself does not end it; on
        // a miss the entity search uses the full reach, otherwise it ends at the solid block's hit
        // point.
        BlockHitResult solid = mc.f_91073_.m_45547_(new ClipContext(eye, eye.m_82549_(look.m_82490_(reach)),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        double maxDistance = solid.m_6662_() == HitResult.Type.MISS ? reach : solid.m_82450_().m_82554_(eye);

        Vec3 end = eye.m_82549_(look.m_82490_(maxDistance));
        // The search box is the player's box swept along the look vector, grown by one block on
        // every side; the last argument below is maxDistance squared.
        AABB box = player.m_20191_().m_82369_(look.m_82490_(maxDistance)).m_82400_(1.0);
        EntityHitResult hit = ProjectileUtil.m_37287_(player, eye, end, box,
                entity -> !entity.m_5833_() && entity.m_6087_(), maxDistance * maxDistance);
        if (hit == null) return;

        mc.f_91072_.m_105223_(player, hit.m_82443_());
        // Cancelling stops the normal block hit, while setSwingHand keeps the arm swing.
        event.setSwingHand(true);
        event.setCanceled(true);
    }
}
