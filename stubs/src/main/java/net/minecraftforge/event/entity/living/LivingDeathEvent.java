// Stand-in for Forge's LivingDeathEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent extends LivingEvent {
}
