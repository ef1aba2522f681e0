// Stand-in for Forge's LivingEntityUseItemEvent (plain, not the game's code).
package net.minecraftforge.event.entity.living;

public class LivingEntityUseItemEvent extends LivingEvent {

    public static class Finish extends LivingEntityUseItemEvent {
    }
}
