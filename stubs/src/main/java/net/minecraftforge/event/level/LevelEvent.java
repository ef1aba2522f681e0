// Stand-in for Forge's LevelEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.level;

public class LevelEvent extends net.minecraftforge.eventbus.api.Event {
}
