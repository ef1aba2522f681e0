// Stand-in for Minecraft's TooltipComponent (plain, not the game's code).
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
