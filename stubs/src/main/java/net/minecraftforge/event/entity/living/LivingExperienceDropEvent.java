// Stand-in for Forge's LivingExperienceDropEvent (plain, not the game's code).
package net.minecraftforge.event.entity.living;

public class LivingExperienceDropEvent extends LivingEvent {
}
