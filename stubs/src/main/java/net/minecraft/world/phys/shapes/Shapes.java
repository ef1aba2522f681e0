// Stand-in for Minecraft's Shapes (plain, not the game's code).
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    public static VoxelShape m_83040_() {
        return EMPTY;
    }

    public static VoxelShape m_83144_() {
        return BLOCK;
    }

    public static VoxelShape m_83048_(double x0, double y0, double z0, double x1, double y1, double z1) {
        // Reversed corners are swapped here; the game's box throws.
        return m_83064_(new AABB(x0, y0, z0, x1, y1, z1));
    }

    public static VoxelShape m_83064_(AABB box) {
        return new VoxelShape(List.of(box));
    }

    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
        return m_83148_(a, b, BooleanOp.f_82695_);
    }

    public static VoxelShape m_83124_(VoxelShape a, VoxelShape... rest) {
        for (VoxelShape s : rest) {
            a = m_83110_(a, s);
        }
        return a;
    }

    // join: only the union (OR) is used by the mod; the boxes of both are kept
    public static VoxelShape m_83148_(VoxelShape a, VoxelShape b, BooleanOp op) {
        // The op is never called; the game's join evaluates it.
        List<AABB> out = new ArrayList<>(a.boxes);
        out.addAll(b.boxes);
        return new VoxelShape(out);
    }

    public interface DoubleLineConsumer {
        void m_83161_(double x0, double y0, double z0, double x1, double y1, double z1);
    }
}
