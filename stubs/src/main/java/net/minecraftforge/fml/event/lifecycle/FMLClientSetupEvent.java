// Stand-in for Forge's FMLClientSetupEvent (plain, not the game's code).
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
