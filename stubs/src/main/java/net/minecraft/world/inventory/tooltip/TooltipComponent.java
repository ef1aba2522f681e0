// Stand-in for Minecraft's TooltipComponent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
