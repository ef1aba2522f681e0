// Stand-in for Forge's ServerStartedEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.event.server;

public class ServerStartedEvent extends net.minecraftforge.eventbus.api.Event {
}
