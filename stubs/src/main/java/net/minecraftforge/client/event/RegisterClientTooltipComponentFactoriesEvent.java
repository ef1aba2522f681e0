// Stand-in for Forge's RegisterClientTooltipComponentFactoriesEvent, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.client.event;

public class RegisterClientTooltipComponentFactoriesEvent extends net.minecraftforge.eventbus.api.Event {
}
