// Stand-in for Minecraft's BooleanOp (plain, not the game's code).
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    BooleanOp f_82695_ = (a, b) -> a || b;

    boolean m_82703_(boolean a, boolean b);
}
