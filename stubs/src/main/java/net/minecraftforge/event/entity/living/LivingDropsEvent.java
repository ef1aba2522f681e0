// Stand-in for Forge's LivingDropsEvent (plain, not the game's code).
package net.minecraftforge.event.entity.living;

public class LivingDropsEvent extends LivingEvent {
}
