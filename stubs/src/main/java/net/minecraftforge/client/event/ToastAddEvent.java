// Stand-in for Forge's ToastAddEvent (plain, not the game's code).
package net.minecraftforge.client.event;

public class ToastAddEvent extends net.minecraftforge.eventbus.api.Event {
}
