// Stand-in for Minecraft's TooltipFlag (plain, not the game's code).
package net.minecraft.world.item;

public interface TooltipFlag {
}
