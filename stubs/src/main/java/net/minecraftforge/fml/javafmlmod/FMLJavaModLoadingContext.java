// Stand-in for Forge's FMLJavaModLoadingContext, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
