// Stand-in for Forge's PlayerDestroyItemEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity.player;

public class PlayerDestroyItemEvent extends PlayerEvent {
}
