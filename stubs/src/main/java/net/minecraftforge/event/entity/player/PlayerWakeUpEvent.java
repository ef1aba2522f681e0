// Stand-in for Forge's PlayerWakeUpEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity.player;

public class PlayerWakeUpEvent extends PlayerEvent {
}
