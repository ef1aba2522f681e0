// Stand-in for Forge's FMLEnvironment, not the real one: only the members the mod calls, with plain behaviour.
package net.minecraftforge.fml.loading;

public class FMLEnvironment {
}
