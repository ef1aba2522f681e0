// Stand-in for Forge's RegisterClientTooltipComponentFactoriesEvent (plain, not the game's code).
package net.minecraftforge.client.event;

public class RegisterClientTooltipComponentFactoriesEvent extends net.minecraftforge.eventbus.api.Event {
}
