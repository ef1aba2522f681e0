// Stand-in for Forge's ItemTooltipEvent (plain, not the game's code).
package net.minecraftforge.event.entity.player;

public class ItemTooltipEvent extends PlayerEvent {
}
