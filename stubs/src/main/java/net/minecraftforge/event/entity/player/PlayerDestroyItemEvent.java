// Stand-in for Forge's PlayerDestroyItemEvent (plain, not the game's code).
package net.minecraftforge.event.entity.player;

public class PlayerDestroyItemEvent extends PlayerEvent {
}
