// Stand-in for Forge's LivingExperienceDropEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity.living;

public class LivingExperienceDropEvent extends LivingEvent {
}
