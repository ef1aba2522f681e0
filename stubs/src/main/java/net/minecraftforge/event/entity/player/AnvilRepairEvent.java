// Stand-in for Forge's AnvilRepairEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity.player;

public class AnvilRepairEvent extends PlayerEvent {
}
