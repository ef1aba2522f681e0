/*
 * Computes a compass needle's angle as a fraction of a full turn for an item stack, from whichever
 * entity holds or carries it. When the stack's stored target is in the current level, the angle
 * comes from the direction to that block and the host's facing. The locally checked player's
 * needle eases through a per-tick damped spring. Otherwise the needle drifts through a separate
 * spring fed random targets.
 */
package net.valreren.smoothsurvival.client.compass;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.valreren.smoothsurvival.feature.compass.CompassTarget;

final class NeedleAngle implements ClampedItemPropertyFunction {

    /**
     * Both springs live on this instance, so every stack rendered through it shares their state;
     * one serves the held needle and the other the idle spin.
     */
    private final Wobble wobble = new Wobble();
    private final Wobble spin = new Wobble();

    @Override
    public float m_142187_(ItemStack stack, @Nullable ClientLevel level,
                           @Nullable LivingEntity holder, int seed) {
        Entity hostEntity = holder != null ? holder : stack.m_41609_();
        if (hostEntity == null) return 0f;
        if (level == null && hostEntity.m_9236_() instanceof ClientLevel clientLevel) level = clientLevel;
        if (level == null) return 0f;

        CompassTarget target = CompassTarget.get(stack);
        BlockPos targetPos = null;
        if (target != null && target.pos().m_122640_().equals(level.m_46472_())) {
            targetPos = target.pos().m_122646_();
        }

        long gameTime = level.m_46467_();
        // A host standing within a squared distance of 1e-5 of the target block's horizontal
        // centre has no defined direction, so it counts as having no target.
        boolean hasTarget = targetPos != null
                && !(hostEntity.m_20182_().m_82531_(
                targetPos.m_123341_() + 0.5, hostEntity.m_20186_(),
                targetPos.m_123343_() + 0.5) < 1.0E-5);

        if (hasTarget) {
            boolean local = holder instanceof Player p && p.m_7578_();
            double hostYaw = 0.0;
            if (local) {
                hostYaw = holder.m_146908_();
            } else if (hostEntity instanceof ItemFrame frame) {
                hostYaw = frameRotation(frame);
            } else if (hostEntity instanceof ItemEntity floating) {
                // The item entity's spin in radians becomes degrees, mirrored about 180.
                hostYaw = 180f - floating.m_32008_(0.5f) / (float) (Math.PI * 2) * 360f;
            } else if (holder != null) {
                hostYaw = holder.f_20883_;
            }
            // Degrees become turns, so -90 gives 0.75.
            hostYaw = Mth.m_14109_(hostYaw / 360.0, 1.0);

            // The bearing to the target's block centre, from atan2 of the z and x offsets, is also
            // expressed in turns.
            double towards = Math.atan2(targetPos.m_123343_() + 0.5 - hostEntity.m_20189_(),
                    targetPos.m_123341_() + 0.5 - hostEntity.m_20185_()) / (Math.PI * 2);

            double angle;
            if (local) {
                // the held needle eases towards the player's facing once per tick
                if (wobble.shouldUpdate(gameTime)) wobble.update(gameTime, 0.5 - (hostYaw - 0.25));
                angle = towards + wobble.rotation;
            } else {
                angle = 0.5 - (hostYaw - 0.25 - towards);
            }
            return Mth.m_14091_((float) angle, 1.0f);
        }

        if (spin.shouldUpdate(gameTime)) spin.update(gameTime, Math.random());
        // The int product of the seed can overflow and wrap, which still gives each seed its own
        // fixed offset.
        return Mth.m_14091_((float) (spin.rotation + seed * 1327217883 / 2.1474836E09F), 1.0f);
    }

    private static double frameRotation(ItemFrame frame) {
        Direction facing = frame.m_6350_();
        int inset = facing.m_122434_().m_122478_() ? 90 * facing.m_122421_().m_122540_() : 0;
        // Facing in quarter turns, item rotation in 45-degree steps and the axis offset are
        // summed, then wrapped as degrees.
        return Mth.m_14098_(180 + facing.m_122416_() * 90 + frame.m_31823_() * 45 + inset);
    }

    private static final class Wobble {
        double rotation;
        private double speed;
        private long lastTick;

        boolean shouldUpdate(long tick) {
            return lastTick != tick;
        }

        void update(long tick, double target) {
            lastTick = tick;
            // Taking the shortest signed difference stops the needle turning the long way round.
            // For example, target 0.9 and rotation 0.1 give a delta of -0.2. From rest, speed
            // becomes -0.016 and rotation becomes 0.084.
            double delta = Mth.m_14109_(target - rotation + 0.5, 1.0) - 0.5;
            speed += delta * 0.1;
            speed *= 0.8;
            rotation = Mth.m_14109_(rotation + speed, 1.0);
        }
    }
}
