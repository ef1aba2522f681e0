// Stand-in for Forge's FMLJavaModLoadingContext (plain, not the game's code).
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
