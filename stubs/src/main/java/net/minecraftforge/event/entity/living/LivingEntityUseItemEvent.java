// Stand-in for Forge's LivingEntityUseItemEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.entity.living;

public class LivingEntityUseItemEvent extends LivingEvent {

    public static class Finish extends LivingEntityUseItemEvent {
    }
}
