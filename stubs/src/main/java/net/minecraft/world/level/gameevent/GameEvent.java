// Stand-in for Minecraft's GameEvent (plain, not the game's code).
package net.minecraft.world.level.gameevent;

public class GameEvent {
}
