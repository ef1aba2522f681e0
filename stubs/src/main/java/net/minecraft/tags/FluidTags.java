// Stand-in for Minecraft's FluidTags (plain, not the game's code).
package net.minecraft.tags;

public class FluidTags {
}
