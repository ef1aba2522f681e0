// Stand-in for Forge's PlayerWakeUpEvent (plain, not the game's code).
package net.minecraftforge.event.entity.player;

public class PlayerWakeUpEvent extends PlayerEvent {
}
