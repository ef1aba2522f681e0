// Stand-in for Minecraft's Explosion (plain, not the game's code).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** Breaks the blocks within its radius whose blast resistance is below 1200 (no knock-back, no damage). */
public class Explosion {
    private final Level level;
    private final Entity source;
    private final Vec3 center;
    private final float radius;
    private final boolean breaks;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean breaks) {
        this.level = level;
        this.source = source;
        this.center = new Vec3(x, y, z);
        this.radius = radius;
        this.breaks = breaks;
    }

    // explode: works out the blocks it hits
    public void m_46061_() {
        if (!breaks) {
            return;
        }
        BlockPos c = BlockPos.m_274446_(center);
        int r = (int) Math.ceil(radius);
        for (BlockPos pos : BlockPos.m_121940_(c.m_7918_(-r, -r, -r), c.m_7918_(r, r, r))) {
            BlockState state = level.m_8055_(pos);
            if (!state.m_60795_() && state.m_60734_().properties().explosionResistance < 1200
                    && Vec3.m_82512_(pos).m_82557_(center) <= radius * radius) {
                toBlow.add(pos.m_7949_());
            }
        }
    }

    // finalizeExplosion: breaks what is left to blow, dropping its items
    public void m_46075_(boolean particles) {
        for (BlockPos pos : toBlow) {
            level.m_46961_(pos, true);
        }
    }

    public List<BlockPos> m_46081_() {
        return toBlow;
    }

    public Entity m_253049_() {
        return source;
    }
}
