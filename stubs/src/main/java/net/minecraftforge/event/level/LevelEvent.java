// Stand-in for Forge's LevelEvent (plain, not the game's code).
package net.minecraftforge.event.level;

public class LevelEvent extends net.minecraftforge.eventbus.api.Event {
}
