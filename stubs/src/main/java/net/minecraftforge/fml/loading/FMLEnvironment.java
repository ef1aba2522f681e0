// Stand-in for Forge's FMLEnvironment (plain, not the game's code).
package net.minecraftforge.fml.loading;

public class FMLEnvironment {
}
