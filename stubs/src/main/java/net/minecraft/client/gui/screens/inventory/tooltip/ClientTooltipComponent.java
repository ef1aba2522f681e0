// Stand-in for Minecraft's ClientTooltipComponent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.client.gui.screens.inventory.tooltip;

public interface ClientTooltipComponent {
}
