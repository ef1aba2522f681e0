// Stand-in for Forge's ServerStartedEvent (plain, not the game's code).
package net.minecraftforge.event.server;

public class ServerStartedEvent extends net.minecraftforge.eventbus.api.Event {
}
