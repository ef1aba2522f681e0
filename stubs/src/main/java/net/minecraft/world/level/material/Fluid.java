// Stand-in for Minecraft's Fluid (plain, not the game's code).
package net.minecraft.world.level.material;

public class Fluid {
}
