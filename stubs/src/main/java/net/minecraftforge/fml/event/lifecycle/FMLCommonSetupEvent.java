// Stand-in for Forge's FMLCommonSetupEvent (plain, not the game's code).
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
