// Stand-in for Forge's LivingEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity.living;

public class LivingEvent extends net.minecraftforge.event.entity.EntityEvent {
}
