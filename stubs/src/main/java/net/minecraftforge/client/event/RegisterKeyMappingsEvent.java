// Stand-in for Forge's RegisterKeyMappingsEvent (plain, not the game's code).
package net.minecraftforge.client.event;

public class RegisterKeyMappingsEvent extends net.minecraftforge.eventbus.api.Event {
}
