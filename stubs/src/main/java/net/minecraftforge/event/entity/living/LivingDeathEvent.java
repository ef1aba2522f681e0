// Stand-in for Forge's LivingDeathEvent (plain, not the game's code).
package net.minecraftforge.event.entity.living;

public class LivingDeathEvent extends LivingEvent {
}
