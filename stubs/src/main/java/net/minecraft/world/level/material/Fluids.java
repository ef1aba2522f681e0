// Stand-in for Minecraft's Fluids (plain, not the game's code).
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid("empty", false);
    public static final FlowingFluid f_76193_ = new FlowingFluid("water");
    public static final FlowingFluid f_76195_ = new FlowingFluid("lava");
}
