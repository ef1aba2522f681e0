// Stand-in for Minecraft's Fluids (plain, not the game's code).
package net.minecraft.world.level.material;

public class Fluids {
}
