// Stand-in for Forge's BuildCreativeModeTabContentsEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event;

public class BuildCreativeModeTabContentsEvent extends net.minecraftforge.eventbus.api.Event {
}
