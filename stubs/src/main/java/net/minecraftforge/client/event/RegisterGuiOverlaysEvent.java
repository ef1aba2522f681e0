// Stand-in for Forge's RegisterGuiOverlaysEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.event;

public class RegisterGuiOverlaysEvent extends net.minecraftforge.eventbus.api.Event {
}
