// Stand-in for Minecraft's ClipContext (plain, not the game's code).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    final Vec3 from, to;
    final Block block;
    final Fluid fluid;

    /**
     * Ignores the entity; the game uses it for collision.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
    }

    public enum Block {
        COLLIDER, OUTLINE, VISUAL
    }

    public enum Fluid {
        NONE, SOURCE_ONLY, ANY
    }
}
