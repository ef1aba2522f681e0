// Stand-in for Minecraft's ProjectileUtil (plain, not the game's code).
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /** The nearest entity in box (passing filter) whose box the segment from-to crosses, within maxDistSqr. */
    public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistSqr) { // getEntityHitResult
        EntityHitResult best = null;
        double bestSqr = maxDistSqr;
        for (Entity entity : shooter.m_9236_().m_6443_(Entity.class, box, e -> e != shooter && filter.test(e))) {
            Vec3 hit = clip(entity.m_20191_(), from, to);
            if (hit != null && from.m_82557_(hit) < bestSqr) {
                bestSqr = from.m_82557_(hit);
                best = new EntityHitResult(entity, hit);
            }
        }
        return best;
    }

    /** Where the segment enters the box (from itself when it starts inside), or null. */
    private static Vec3 clip(AABB b, Vec3 from, Vec3 to) {
        double[] o = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] d = {to.f_82479_ - o[0], to.f_82480_ - o[1], to.f_82481_ - o[2]};
        double[] min = {b.f_82288_, b.f_82289_, b.f_82290_}, max = {b.f_82291_, b.f_82292_, b.f_82293_};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (o[i] < min[i] || o[i] > max[i]) {
                    return null;
                }
                continue;
            }
            double t1 = (min[i] - o[i]) / d[i], t2 = (max[i] - o[i]) / d[i];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter > exit ? null : new Vec3(o[0] + d[0] * enter, o[1] + d[1] * enter, o[2] + d[2] * enter);
    }
}
