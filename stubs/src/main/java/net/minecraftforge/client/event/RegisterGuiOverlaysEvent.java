// Stand-in for Forge's RegisterGuiOverlaysEvent (plain, not the game's code).
package net.minecraftforge.client.event;

public class RegisterGuiOverlaysEvent extends net.minecraftforge.eventbus.api.Event {
}
