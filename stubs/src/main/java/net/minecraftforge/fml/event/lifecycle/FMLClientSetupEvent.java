// Stand-in for Forge's FMLClientSetupEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends net.minecraftforge.eventbus.api.Event {
}
