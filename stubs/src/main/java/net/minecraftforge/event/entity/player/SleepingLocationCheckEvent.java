// Stand-in for Forge's SleepingLocationCheckEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity.player;

public class SleepingLocationCheckEvent extends net.minecraftforge.event.entity.living.LivingEvent {
}
