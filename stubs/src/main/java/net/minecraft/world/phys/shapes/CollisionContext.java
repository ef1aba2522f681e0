// Stand-in for Minecraft's CollisionContext (plain, not the game's code).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
