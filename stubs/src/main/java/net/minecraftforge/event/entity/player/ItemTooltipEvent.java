// Stand-in for Forge's ItemTooltipEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity.player;

public class ItemTooltipEvent extends PlayerEvent {
}
