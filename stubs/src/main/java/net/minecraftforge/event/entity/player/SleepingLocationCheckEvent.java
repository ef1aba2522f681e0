// Stand-in for Forge's SleepingLocationCheckEvent (plain, not the game's code).
package net.minecraftforge.event.entity.player;

public class SleepingLocationCheckEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}
