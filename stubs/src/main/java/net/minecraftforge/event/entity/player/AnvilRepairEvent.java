// Stand-in for Forge's AnvilRepairEvent (plain, not the game's code).
package net.minecraftforge.event.entity.player;

public class AnvilRepairEvent extends PlayerEvent {
}
