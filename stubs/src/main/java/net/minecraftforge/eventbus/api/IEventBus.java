// Stand-in for Forge's IEventBus (plain, not the game's code).
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
