// Stand-in for Forge's BuildCreativeModeTabContentsEvent (plain, not the game's code).
package net.minecraftforge.event;

public class BuildCreativeModeTabContentsEvent extends net.minecraftforge.eventbus.api.Event {
}
