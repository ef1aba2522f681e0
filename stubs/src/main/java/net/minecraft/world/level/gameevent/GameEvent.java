// Stand-in for Minecraft's GameEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraft.world.level.gameevent;

public class GameEvent {
}
