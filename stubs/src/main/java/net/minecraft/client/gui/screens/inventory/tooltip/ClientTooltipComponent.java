// Stand-in for Minecraft's ClientTooltipComponent (plain, not the game's code).
package net.minecraft.client.gui.screens.inventory.tooltip;

public interface ClientTooltipComponent {
}
