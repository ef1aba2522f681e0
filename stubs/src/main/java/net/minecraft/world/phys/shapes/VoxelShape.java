// Stand-in for Minecraft's VoxelShape (plain, not the game's code).
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A shape as a union of boxes (block-local coordinates, 0..1 for a full cube). */
public class VoxelShape {
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = boxes;
    }

    public boolean m_83281_() {
        return boxes.isEmpty();
    }

    // bounds
    public AABB m_83215_() {
        if (boxes.isEmpty()) {
            throw new UnsupportedOperationException("No bounds for empty shape");
        }
        double[] b = {1e9, 1e9, 1e9, -1e9, -1e9, -1e9};
        for (AABB a : boxes) {
            b[0] = Math.min(b[0], a.f_82288_);
            b[1] = Math.min(b[1], a.f_82289_);
            b[2] = Math.min(b[2], a.f_82290_);
            b[3] = Math.max(b[3], a.f_82291_);
            b[4] = Math.max(b[4], a.f_82292_);
            b[5] = Math.max(b[5], a.f_82293_);
        }
        return new AABB(b[0], b[1], b[2], b[3], b[4], b[5]);
    }

    // move
    public VoxelShape m_83216_(double x, double y, double z) {
        List<AABB> moved = new ArrayList<>();
        for (AABB a : boxes) {
            moved.add(a.m_82386_(x, y, z));
        }
        return new VoxelShape(moved);
    }

    // optimize: drops duplicate boxes
    public VoxelShape m_83296_() {
        // Only boxes with the same text form are dropped, so overlapping or touching boxes stay
        // separate in this stub, unlike Minecraft, whose optimize rebuilds the shape on its voxel
        // grid.
        Set<String> seen = new LinkedHashSet<>();
        List<AABB> out = new ArrayList<>();
        for (AABB a : boxes) {
            if (seen.add(a.toString())) {
                out.add(a);
            }
        }
        return new VoxelShape(out);
    }

    // forAllEdges: the 12 edges of every box
    public void m_83224_(Shapes.DoubleLineConsumer c) {
        // Every box gives all 12 of its edges, so edges shared by touching boxes repeat and inner
        // edges appear, unlike Minecraft, which walks the outline of the whole shape.
        for (AABB a : boxes) {
            double[] xs = {a.f_82288_, a.f_82291_}, ys = {a.f_82289_, a.f_82292_}, zs = {a.f_82290_, a.f_82293_};
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 2; j++) {
                    c.m_83161_(xs[0], ys[i], zs[j], xs[1], ys[i], zs[j]);
                    c.m_83161_(xs[i], ys[0], zs[j], xs[i], ys[1], zs[j]);
                    c.m_83161_(xs[i], ys[j], zs[0], xs[i], ys[j], zs[1]);
                }
            }
        }
    }

    // clip(from, to, pos): nearest box the segment enters, in world coordinates
    public BlockHitResult m_83220_(Vec3 from, Vec3 to, BlockPos pos) {
        double best = 2;
        AABB hitBox = null;
        for (AABB a : boxes) {
            AABB w = a.m_82338_(pos);
            double t = w.hit(from, to);
            if (t >= 0 && t < best) {
                best = t;
                hitBox = w;
            }
        }
        if (hitBox == null) {
            return null;
        }
        Vec3 at = from.m_82549_(to.m_82546_(from).m_82490_(best));
        boolean inside = best == 0 && hitBox.m_82390_(from);
        return new BlockHitResult(at, face(hitBox, at, to.m_82546_(from)), pos, inside);
    }

    private static Direction face(AABB b, Vec3 at, Vec3 dir) {
        double e = 1e-7;
        if (Math.abs(at.f_82479_ - b.f_82288_) < e && dir.f_82479_ > 0) return Direction.WEST;
        if (Math.abs(at.f_82479_ - b.f_82291_) < e && dir.f_82479_ < 0) return Direction.EAST;
        if (Math.abs(at.f_82480_ - b.f_82289_) < e && dir.f_82480_ > 0) return Direction.DOWN;
        if (Math.abs(at.f_82480_ - b.f_82292_) < e && dir.f_82480_ < 0) return Direction.UP;
        if (Math.abs(at.f_82481_ - b.f_82290_) < e && dir.f_82481_ > 0) return Direction.NORTH;
        if (Math.abs(at.f_82481_ - b.f_82293_) < e && dir.f_82481_ < 0) return Direction.SOUTH;
        return Direction.m_122366_(-dir.f_82479_, -dir.f_82480_, -dir.f_82481_);
    }
}
