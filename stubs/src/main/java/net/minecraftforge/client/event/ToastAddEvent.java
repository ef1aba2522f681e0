// Stand-in for Forge's ToastAddEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.event;

public class ToastAddEvent extends net.minecraftforge.eventbus.api.Event {
}
