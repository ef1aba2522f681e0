// Stand-in for Forge's LivingDropsEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity.living;

public class LivingDropsEvent extends LivingEvent {
}
