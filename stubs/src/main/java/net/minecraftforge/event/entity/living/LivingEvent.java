// Stand-in for Forge's LivingEvent (plain, not the game's code).
package net.minecraftforge.event.entity.living;

public class LivingEvent extends net.minecraftforge.event.entity.EntityEvent {
}
