// Stand-in for Forge's IEventBus, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
