// Stand-in for Forge's RegisterKeyMappingsEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.event;

public class RegisterKeyMappingsEvent extends net.minecraftforge.eventbus.api.Event {
}
